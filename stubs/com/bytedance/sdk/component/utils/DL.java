// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

public class DL {
    public static String cfe(Object p0, String p1) {
        return null;
    }
}
