/*
 * Logical AND node that returns a Boolean, true only when NodeFactory.isTrue accepts the values of
 * both the left and the right operand.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.runtime.NodeFactory;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class AndExpr extends BinaryExpression {
    public AndExpr() {
        super(Operator.AND);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {
        // Because && short-circuits, the right subtree is never evaluated when the left value is
        // not true, so its lookups and any errors in it are skipped.
        return NodeFactory.isTrue(left.evaluate(objectMap)) &&
                NodeFactory.isTrue(right.evaluate(objectMap));
    }

    @Override
    public String toString() {
        return getExpression();
    }
}
