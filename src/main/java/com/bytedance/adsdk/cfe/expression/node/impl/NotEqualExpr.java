/*
 * Inequality node that negates EqualExpr's rules: null differs from any non-null value, two nulls
 * are not unequal, two Numbers are compared through Equal.equal and any other pair through
 * Object.equals.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.runtime.operators.Equal;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualExpr extends BinaryExpression {

    public NotEqualExpr() {
        super(Operator.NOT_EQUAL);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {

        // Both operands are always evaluated, even when the left one is null.
        Object leftValue = left.evaluate(objectMap);
        Object rightValue = right.evaluate(objectMap);
        //都是null，返回false
        if (leftValue == null && rightValue == null) {
            return false;
        }
        //左null,则返回true
        if (leftValue == null && rightValue != null) {
            return true;
        }
        //右null.则返回true
        if (leftValue != null && rightValue == null) {
            return true;
        }
        //都是number
        if (leftValue instanceof Number && rightValue instanceof Number) {
            return !Equal.equal((Number) leftValue, (Number) rightValue);
        }
        // Both values are non-null here, so equals is never called on null.
        return !leftValue.equals(rightValue);
    }
}
