// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.engine.expression.runtime;

public class NodeFactory {
    public static boolean isTrue(Object p0) {
        return false;
    }
}
