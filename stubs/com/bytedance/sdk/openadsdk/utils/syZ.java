// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class syZ {
    public static String jiP(String p0) {
        return null;
    }

    public static boolean jiP(int p0) {
        return false;
    }

    public static boolean JHs(int p0) {
        return false;
    }

    public static boolean ymc(int p0) {
        return false;
    }

    public static boolean eQG(android.content.Context p0, String p1) {
        return false;
    }
}
