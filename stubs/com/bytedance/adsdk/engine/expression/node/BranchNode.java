// Stand-in for the Pangle SDK's branch node (expression engine interface): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.node;

import com.bytedance.adsdk.engine.expression.token.ExprType;
import java.util.Map;
import org.json.JSONObject;

public interface BranchNode {
    ExprType getType();

    Object evaluate(Map<String, JSONObject> p0);

    void setCondition(Expression p0);

    void setFalseBranch(Expression p0);

    String describe();

    void setTrueBranch(Expression p0);
}
