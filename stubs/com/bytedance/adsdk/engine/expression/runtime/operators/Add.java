// Stand-in for an obfuscated class of the Pangle SDK's expression engine: members its callers use, no logic.
package com.bytedance.adsdk.engine.expression.runtime.operators;

public class Add {
    public static Object add(Number p0, Number p1) {
        return null;
    }
}
