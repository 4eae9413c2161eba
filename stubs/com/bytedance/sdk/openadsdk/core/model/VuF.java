// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class VuF {
    public static boolean rMN(Object p0) {
        return false;
    }

    public static boolean eQG(Object p0) {
        return false;
    }

    public static boolean jiP(Object p0) {
        return false;
    }
}
