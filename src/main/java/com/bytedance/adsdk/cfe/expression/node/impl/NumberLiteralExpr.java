/*
 * Numeric literal leaf that parses its text once in the constructor into a boxed type and returns
 * that same object from every evaluate.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Expression;
import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.ExprTypes;

import java.util.Map;

import org.json.JSONObject;

/**
 * 数字基础类型
 */
public class NumberLiteralExpr implements Expression {
    private Number value;

    public NumberLiteralExpr(String valueStr) {
        // Text without a dot is treated as a whole number: "42" becomes an Integer and
        // "3000000000" overflows int and becomes a Long; text beyond the long range throws
        // NumberFormatException out of the constructor.
        if (valueStr.indexOf('.') < 0) {
            try {
                value = Integer.valueOf(valueStr);
            } catch (NumberFormatException ne) {
                // 超出 int 范围时改用 long
                value = Long.valueOf(valueStr);
            }
        } else {
            // Text with a dot becomes a Float, so "1.5" gives 1.5f, and "3.5e39" overflows to
            // infinity and is parsed again as a Double.
            value = Float.valueOf(valueStr);
            // 超出 float 范围时改用 double
            if (Float.isInfinite(value.floatValue())) {
                value = Double.valueOf(valueStr);
            }
        }
    }

    @Override
    public ExprType getType() {
        return ExprTypes.NUMBER;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> objectMap) {
        return value;
    }

    @Override
    public String getExpression() {
        // Renders the parsed value, not the source text, so "007" prints as 7.
        return value.toString();
    }

    @Override
    public String toString() {
        return getExpression();
    }
}
