/*
 * Holds the outcome of evaluating a function node: a function name and its already-evaluated
 * argument values, with no execution logic of its own. toString renders the name and then the
 * arguments through Arrays.toString, which prints "null" when args was never set.
 */
package com.bytedance.adsdk.cfe.expression.function;

import app.log.TextBuilders;

import java.util.Arrays;

import app.strings.ReflectHelper;

public class FunctionCall {
    private Object[] args;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        TextBuilders.appendChunk(sb, name, '\'', "");
        sb.append(Arrays.toString(args));
        sb.append('}');
        return sb.toString();
    }
}
