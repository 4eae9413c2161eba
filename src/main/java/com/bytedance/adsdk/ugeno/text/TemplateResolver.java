/*
 * Resolves a string against JSON data: a string with a fixed prefix and suffix has its inner
 * expression parsed and evaluated, and any other string, or any failure, comes back unchanged.
 */
package com.bytedance.adsdk.ugeno.text;

import android.text.TextUtils;

import com.bytedance.adsdk.eval.expression.ExpressionParser;
import com.bytedance.adsdk.cfe.expression.function.FunctionCall;

import java.util.Objects;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public class TemplateResolver {
    public static String resolve(String tpl, JSONObject data) {
        if (TextUtils.isEmpty(tpl) || data == null) {
            return tpl;
        }
        try {
            if (tpl.startsWith(ReflectHelper.decode("")) && tpl.endsWith(ReflectHelper.decode(""))) {
                // The substring bounds assume a two-character prefix and a one-character suffix.
                String expression = tpl.substring(2, tpl.length() - 1);
                ExpressionParser parser = ExpressionParser.parse(expression);
                Object result = parser.evaluate(data);

                ReflectHelper.decode("");
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                Objects.toString(result);

                // A function-call result goes to TypeResolver and is stringified, so a null from
                // there becomes the text "null"; string results come from a second evaluation of
                // the same data.
                if (result instanceof String) {
                    return (String) parser.evaluate(data);


                } else if (result instanceof FunctionCall) {
                    return String.valueOf(TypeResolver.evaluateValue((FunctionCall) result));

                } else {
                    return String.valueOf(result);
                }

            }
        } catch (Throwable ignored) {
        }
        return tpl;
    }
}
