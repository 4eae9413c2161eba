// Stand-in for the Pangle SDK's token kind (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.type;

public class TokenKind {
    public static final int FUNCTION = 0;
}
