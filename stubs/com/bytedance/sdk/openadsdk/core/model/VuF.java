// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
