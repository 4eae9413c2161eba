// Stand-in for the Pangle SDK's operator (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.token;

public class Operator {
    public static final int ADD = 0;
    public static final int AND = 1;
    public static final int DIVIDE = 2;
    public static final int EQUAL = 3;
    public static final int GREATER_THAN = 4;
    public static final int LESS_THAN = 5;
    public static final int NOT_EQUAL = 6;
    public static final int NOT_LESS_THAN = 7;
    public static final int OR = 8;
    public static final int SUBTRACT = 9;

    public String getSymbol() {
        return null;
    }
}
