// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.type;

public class SeparatorKind {
    public static final int COMMA = 0;
    public static final int OPEN_PAREN = 1;
}
