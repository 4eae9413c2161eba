// Stand-in for the Pangle SDK's equal (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.runtime.operators;

public class Equal {
    public static boolean equal(Number p0, Number p1) {
        return false;
    }
}
