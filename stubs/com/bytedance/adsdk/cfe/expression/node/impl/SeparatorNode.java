// Stand-in for the Pangle SDK's separator node (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.cfe.expression.node.impl;

public class SeparatorNode {
    public SeparatorNode(int p0) {
    }
}
