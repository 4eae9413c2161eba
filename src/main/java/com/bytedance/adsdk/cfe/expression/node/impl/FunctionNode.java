/*
 * A function-call node whose evaluation invokes nothing. It evaluates each argument against the
 * context and packages the name and the values into a new FunctionCall, which is returned as the
 * result. The parser installs the arguments with setArguments, and evaluate needs them set before
 * it is called.
 */
package com.bytedance.adsdk.cfe.expression.node.impl;

import app.text.CommonUtils;

import com.bytedance.adsdk.cfe.expression.function.FunctionCall;
import com.bytedance.adsdk.engine.expression.token.ExprType;
import com.bytedance.adsdk.engine.expression.token.TokenKind;
import com.bytedance.adsdk.engine.expression.node.Expression;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * 函数调用
 */
public class FunctionNode implements Expression {

    private String functionName;

    private Expression[] arguments;

    /**
     * Replaced by a fresh FunctionCall on every evaluate, so no two evaluations share one result
     * object.
     */
    private FunctionCall call;

    public FunctionNode(String functionName) {
        this.functionName = functionName;
    }

    @Override
    public ExprType getType() {
        return TokenKind.FUNCTION;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        call = new FunctionCall();
        call.setName(functionName);
        // The value array matches the argument count, and a null argument slot stays null, e.g.
        // arguments [a, null] give values [result of a, null]. A zero-length argument array gives
        // empty args.
        Object[] val = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] != null) {
                val[i] = arguments[i].evaluate(context);
            }
        }
        call.setArgs(val);
        return call;
    }

    public void setArguments(Expression[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public String describe() {
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendPair(builder, functionName, "oQ==");
        // Each argument's description is followed by a separator string, the last one included,
        // before the closing string is appended.
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                builder.append(arguments[i].describe());
                builder.append(ReflectHelper.decodeString("pQ=="));
            }
        }
        return CommonUtils.appendDecoded("og==", builder);
    }
}
