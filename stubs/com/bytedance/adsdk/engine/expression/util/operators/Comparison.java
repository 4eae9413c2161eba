// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.util.operators;

public class Comparison {
    public static Object compare(Object p0, Number p1) {
        return null;
    }
}
