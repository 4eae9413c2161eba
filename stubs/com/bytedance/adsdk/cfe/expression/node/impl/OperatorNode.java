// Stand-in for the Pangle SDK's operator node (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.type.Operator;

public class OperatorNode {
    public OperatorNode(Operator p0) {
    }
}
