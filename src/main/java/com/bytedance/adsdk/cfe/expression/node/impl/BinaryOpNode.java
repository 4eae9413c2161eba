/*
 * Evaluates the equality operator by evaluating the left and then the right operand and handing
 * both to Comparison.compare. A null on either side returns null instead of a comparison result.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.util.operators.Comparison;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class BinaryOpNode extends BinaryExpression {

    public BinaryOpNode() {
        super(Operator.EQUAL);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object leftVal = left.evaluate(context);
        // NPE check
        if (leftVal == null) {
            return null;
        }
        Object rightVal = right.evaluate(context);
        // NPE check
        if (rightVal == null) {
            return null;
        }
        // The right operand must evaluate to a Number because of this cast, while the left is
        // passed through uncast.
        return Comparison.compare(leftVal, (Number) rightVal);
    }

}
