/*
 * Addition node that returns Add.add on the two values cast to Number when both are non-null, and
 * null otherwise, so one missing JSON field makes the whole sum null.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.runtime.operators.Add;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NumericOperatorExpr extends BinaryExpression {

    public NumericOperatorExpr() {
        super(Operator.ADD);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {
        Object leftValue = left.evaluate(objectMap);
        if (leftValue == null) {
            return null;
        }
        // Evaluated only when the left value is non-null; a String operand fails the Number cast
        // below with ClassCastException.
        Object rightValue = right.evaluate(objectMap);
        if (rightValue == null) {
            return null;
        }
        return Add.add((Number) leftValue, (Number) rightValue);
    }
}
