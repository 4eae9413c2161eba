/*
 * Subtraction node that returns null when either operand is null and otherwise passes the two
 * values, cast to Number, to Subtract.subtract with the left one first.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.cfe.operators.Subtract;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NumericSubtractExpr extends BinaryExpression {

    public NumericSubtractExpr() {
        super(Operator.SUBTRACT);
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
        // The order of the arguments follows the tree, and a value that is not a Number throws
        // ClassCastException at its cast.
        return Subtract.subtract((Number) leftValue, (Number) rightValue);
    }
}
