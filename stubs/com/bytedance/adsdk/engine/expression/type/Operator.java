// Stand-in for the Pangle SDK's operator (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.type;

public class Operator {
    public static final int ADD = 0;
    public static final int EQUAL = 1;
    public static final int NOT_EQUAL = 2;

    public static Operator fromSymbol(String p0) {
        return null;
    }

    public static boolean isOperator(Object p0) {
        return false;
    }
}
