// Stand-in for the crash SDK's entry point state: no earlier crash, uploads allowed.
package com.ralnevan.insight;

public final class Npth {
    private Npth() {
    }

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
