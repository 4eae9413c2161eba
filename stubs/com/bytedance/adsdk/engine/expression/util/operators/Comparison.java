// Stand-in for the Pangle SDK's comparison (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.util.operators;

public class Comparison {
    public static Object compare(Object p0, Number p1) {
        return null;
    }
}
