// Stand-in for the Pangle SDK's separator kind (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.type;

public class SeparatorKind {
    public static final int COMMA = 0;
    public static final int OPEN_PAREN = 1;
}
