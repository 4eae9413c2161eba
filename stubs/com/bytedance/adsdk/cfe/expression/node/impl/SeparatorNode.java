// Stand-in for the Pangle expression engine's separator token (comma, open parenthesis) on the parse stack.
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Expression;
import com.bytedance.adsdk.engine.expression.token.ExprType;
import java.util.Map;
import org.json.JSONObject;

public class SeparatorNode implements Expression {
    private final ExprType kind;

    public SeparatorNode(ExprType kind) {
        this.kind = kind;
    }

    @Override
    public ExprType getType() {
        return kind;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return null;
    }
}
