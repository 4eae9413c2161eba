// Stand-in for the Pangle expression engine's operators (no symbols known, so no text parses as an operator).
package com.bytedance.adsdk.engine.expression.token;

public enum Operator implements ExprType {
    ADD, AND, DIVIDE, EQUAL, GREATER_THAN, LESS_THAN, NOT_EQUAL, NOT_LESS_THAN, OR, SUBTRACT;

    public String getSymbol() {
        return null;
    }

    public static Operator fromSymbol(String symbol) {
        return null;
    }

    public static boolean isOperator(ExprType type) {
        return type instanceof Operator;
    }
}
