// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class ConcatHelper {
    public static Object prepare(String p0) {
        return null;
    }

    public static String appendAround(String p0, Object p1, String p2, String p3) {
        return null;
    }
}
