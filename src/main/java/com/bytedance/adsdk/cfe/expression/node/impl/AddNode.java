/*
 * Evaluates an addition node. The left operand is evaluated first and then the right. A null from
 * either side makes the whole result null. Otherwise, string concatenation or numeric addition is
 * chosen from the operand types.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.cfe.operators.Add;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class AddNode extends BinaryExpression {

    public AddNode() {
        super(Operator.ADD);
    }

    /**
     * Each thread gets one StringBuilder that is reused for every concatenation on that thread.
     * This reuse only works because evaluate empties the builder before it returns.
     */
    private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>() {
        public StringBuilder createBuilder() {
            return new StringBuilder();
        }

        @Override
        protected StringBuilder initialValue() {
            return createBuilder();
        }
    };

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object leftVal = left.evaluate(context);
        // NPE check
        if (leftVal == null) {
            return null;
        }
        // The right side is evaluated only once the left is known to be non-null, so a null left
        // skips the right side's evaluation entirely.
        Object rightVal = right.evaluate(context);
        // NPE check
        if (rightVal == null) {
            return null;
        }
        // 字符串
        if (leftVal instanceof String || rightVal instanceof String) {
            // 字符串拼接
            StringBuilder builder = builderCache.get();
            // When either side is a String, the other side is appended through its string form,
            // e.g. 'a' plus 1 gives "a1".
            builder.append(leftVal);
            builder.append(rightVal);
            String result = builder.toString();
            // Empties the shared builder so the next call on this thread starts fresh; without
            // this, earlier results would be prefixed to later ones.
            builder.setLength(0);
            return result;
        } else {
            // 数字相加
            return Add.add((Number) leftVal, (Number) rightVal);
        }
    }

}
