// Stand-in for an obfuscated class of the Pangle SDK's ad model: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class Oy {
    public static boolean JHs;

    public static boolean uw(CS p0) {
        return false;
    }

    public static void TPX() {
    }

    public static long VuF() {
        return 0L;
    }

    public static int Sg() {
        return 0;
    }

    public static long Hv() {
        return 0L;
    }

    public static Object cfe() {
        return null;
    }

    public static boolean rMN(Object p0) {
        return false;
    }

    public static boolean rMN() {
        return false;
    }

    public static void oLK() {
    }

    public static boolean jiP() {
        return false;
    }

    public static void VfJ() {
    }
}
