/*
 * Ternary node: it evaluates the condition and then exactly one branch, so the other branch is
 * never evaluated. The condition and both branches are injected through the BranchNode setters.
 * All three must be set before evaluate or describe, or a NullPointerException follows. describe
 * joins the condition, true branch and false branch with two fixed separator strings, and toString
 * reuses it.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.ExprTypes;
import com.bytedance.adsdk.engine.expression.node.BranchNode;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 三元表达式
 */
public class ConditionalNode implements BranchNode {

    private Expression condition;
    private Expression trueBranch;
    private Expression falseBranch;

    @Override
    public ExprType getType() {
        return ExprTypes.CONDITIONAL;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        // A null condition yields a null result rather than selecting either branch.
        Object res = condition.evaluate(context);
        if (res == null) {
            return null;
        }
        // The unboxing cast requires the condition to produce a Boolean; any other non-null type
        // throws ClassCastException.
        boolean flag = (boolean) res;
        if (flag) {
            return trueBranch.evaluate(context);
        }

        return falseBranch.evaluate(context);
    }

    @Override
    public void setCondition(Expression condition) {
        this.condition = condition;
    }

    @Override
    public void setFalseBranch(Expression falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(condition.describe());
        sb.append(ReflectHelper.decodeString("uA=="));
        sb.append(trueBranch.describe());
        sb.append(ReflectHelper.decodeString("sw=="));
        sb.append(falseBranch.describe());
        return sb.toString();
    }

    @Override
    public void setTrueBranch(Expression trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public String toString() {
        return describe();
    }
}
