/*
 * A literal keyword that is resolved once, in the constructor, to true, false or null. evaluate
 * returns that fixed value and ignores the context map.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.ExprTypes;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 布尔字面量(常量/常数)
 */
public class BooleanLiteral implements Expression {
    /**
     * Holds Boolean.TRUE, Boolean.FALSE or null, fixed at construction.
     */
    private final Object value;

    /**
     * The token is compared case-insensitively against three keywords in order. Any other token
     * throws IllegalArgumentException, so an instance never exists for an unrecognized token.
     */
    public BooleanLiteral(String token) {
        if (token.equalsIgnoreCase(ReflectHelper.decodeString("")))
            value = true;
        else if (token.equalsIgnoreCase(ReflectHelper.decodeString("")))
            value = false;
        else if (token.equalsIgnoreCase(ReflectHelper.decodeString("")))
            value = null;
        else
            throw new IllegalArgumentException();
    }

    @Override
    public ExprType getType() {
        return ExprTypes.BOOLEAN;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return value;
    }

    @Override
    public String describe() {
        // A null value cannot be asked for toString, so it is described by a separate fixed
        // string.
        if (value != null) {
            return value.toString();
        } else {
            return ReflectHelper.decodeString("");
        }
    }

    @Override
    public String toString() {
        // The value sits between two fixed strings; StringBuilder writes "null" for a null value
        // here.
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectHelper.decodeString(""));
        sb.append(value);
        sb.append(ReflectHelper.decodeString(""));
        return sb.toString();
    }
}
