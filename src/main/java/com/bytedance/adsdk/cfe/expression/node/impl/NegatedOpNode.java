/*
 * Evaluates the not-equal operator as the negation of Comparison.compare on the two operands. A
 * null on either side yields null rather than true, so null is not treated as unequal.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.util.operators.Comparison;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NegatedOpNode extends BinaryExpression {

    public NegatedOpNode() {
        super(Operator.NOT_EQUAL);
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
        // compare's result is cast to Boolean and unboxed for the negation, so here it must return
        // a non-null Boolean.
        Boolean result = (Boolean) Comparison.compare(leftVal, (Number) rightVal);
        return !result;
    }

}
