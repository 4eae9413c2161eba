/*
 * Less-than node that returns null if either operand is null and otherwise asks
 * GreaterThan.greaterThan whether the right value exceeds the left, which is the same test with
 * the sides swapped.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.cfe.operators.GreaterThan;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class LessThanExpr extends BinaryExpression {


    public LessThanExpr() {
        super(Operator.LESS_THAN);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {
        Object leftValue = left.evaluate(objectMap);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(objectMap);
        if (rightValue == null) {
            return null;
        }
        // The left value must be a Number or the cast throws ClassCastException; the right value
        // is passed as a plain Object.
        return GreaterThan.greaterThan(rightValue, (Number) leftValue);
    }
}
