/*
 * A constant string node, such as the ones QuoteParser creates. evaluate returns the stored text
 * unchanged, whatever the context holds.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import app.logging.LogUtils;

import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.ExprTypes;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 字符类型字面量(常量/常数)
 */
public class StringLiteral implements Expression {
    private final String value;

    public StringLiteral(String value) {
        this.value = value;
    }

    @Override
    public ExprType getType() {
        return ExprTypes.STRING;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return value;
    }

    @Override
    public String describe() {
        // describe puts the same fixed string on both sides of the value, and toString returns
        // exactly this description.
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString("oA=="));
        return LogUtils.appendTwo(sb, value, "oA==");
    }

    @Override
    public String toString() {
        return describe();
    }
}
