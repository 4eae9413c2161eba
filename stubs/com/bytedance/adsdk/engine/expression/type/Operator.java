// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
