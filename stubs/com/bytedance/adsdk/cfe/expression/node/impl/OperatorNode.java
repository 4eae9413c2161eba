// Stand-in for the Pangle expression engine's operator token on the parse stack.
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Expression;
import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.Operator;
import java.util.Map;
import org.json.JSONObject;

public class OperatorNode implements Expression {
    private final Operator operator;

    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    @Override
    public ExprType getType() {
        return operator;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return null;
    }
}
