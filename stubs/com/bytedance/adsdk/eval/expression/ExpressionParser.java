// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
