// Stand-in for the Pangle SDK's expression (expression engine interface): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.node;

import com.bytedance.adsdk.engine.expression.token.ExprType;
import java.util.Map;
import org.json.JSONObject;

public interface Expression {
    default ExprType getType() {
        return null;
    }

    Object evaluate(Map<String, JSONObject> p0);

    default String getExpression() {
        return null;
    }

    default String describe() {
        return null;
    }
}
