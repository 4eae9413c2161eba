// Stand-in for the Pangle SDK's expr types (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.token;

public class ExprTypes {
    public static ExprType BINARY;
    public static ExprType NUMBER;
    public static ExprType PATH;
}
