// Stand-in for the Pangle SDK's node factory (expression engine class): members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.runtime;

public class NodeFactory {
    public static boolean isTrue(Object p0) {
        return false;
    }
}
