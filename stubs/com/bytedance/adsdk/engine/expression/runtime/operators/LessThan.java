// Stand-in for the Pangle SDK's less than (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.runtime.operators;

public class LessThan {
    public static Object lessThan(Object p0, Number p1) {
        return null;
    }
}
