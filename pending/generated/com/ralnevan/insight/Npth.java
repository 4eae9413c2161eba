// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class Npth {
    public static boolean hasCrash() {
        return false;
    }
    public static boolean hasCrashWhenJavaCrash() {
        return false;
    }
    public static boolean isStopUpload() {
        return false;
    }
}
