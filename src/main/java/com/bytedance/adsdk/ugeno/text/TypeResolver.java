/*
 * Maps a function call's name to a ValueType and evaluates the call's args with it; only one name,
 * checked by hash and then equals, is known, and other names, empty names or a null call yield
 * null.
 */
package com.bytedance.adsdk.ugeno.text;

import android.text.TextUtils;

import com.bytedance.adsdk.cfe.expression.function.FunctionCall;

import app.strings.ReflectHelper;

public class TypeResolver {

    public static ValueType parseType(String typeName) {
        if (TextUtils.isEmpty(typeName)) return null;
        if (typeName.hashCode() == 3143097 && typeName.equals(ReflectHelper.decode(""))) {
            return new BuiltinValueType();
        }
        return null;
    }

    public static Object evaluateValue(FunctionCall functionCall) {
        if (functionCall == null) return null;
        ValueType vt = parseType(functionCall.getName());
        if (vt == null) return null;
        return vt.evaluate(functionCall.getArgs());
    }

}
