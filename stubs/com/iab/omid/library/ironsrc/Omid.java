// Stand-in for the Open Measurement SDK (IronSource build) entry point: not activated, no version.
package com.iab.omid.library.ironsrc;

public final class Omid {
    private Omid() {
    }

    public static String getVersion() {
        return "";
    }

    public static boolean isActive() {
        return false;
    }
}
