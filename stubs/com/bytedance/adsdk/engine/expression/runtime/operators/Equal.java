// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.runtime.operators;

public class Equal {
    public static boolean equal(Number p0, Number p1) {
        return false;
    }
}
