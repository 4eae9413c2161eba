/*
 * Comparison node that returns null when either operand is null and otherwise returns the result
 * of LessThan.lessThan(left, right) unchanged.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.runtime.operators.LessThan;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NumericCompareExpr extends BinaryExpression {

    public NumericCompareExpr() {
        super(Operator.GREATER_THAN);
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
        // Only the right value is cast to Number here, so a right operand that is not a Number
        // throws ClassCastException.
        return LessThan.lessThan(leftValue, (Number) rightValue);
    }
}
