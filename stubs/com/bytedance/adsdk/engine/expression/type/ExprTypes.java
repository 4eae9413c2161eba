// Stand-in for the Pangle SDK's expr types (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.type;

public class ExprTypes {
    public static ExprType BOOLEAN;
    public static ExprType CONDITIONAL;
    public static ExprType STRING;
}
