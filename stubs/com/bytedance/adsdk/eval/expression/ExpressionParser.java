// Stand-in for the Pangle SDK's expression parser (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.eval.expression;

import org.json.JSONObject;

public class ExpressionParser {
    public static ExpressionParser parse(String p0) {
        return null;
    }

    public Object evaluate(JSONObject p0) {
        return null;
    }
}
