// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.type.Operator;

public class OperatorNode {
    public OperatorNode(Operator p0) {
    }
}
