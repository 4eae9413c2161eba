// Stand-in for the Open Measurement SDK (vungle copy): the SDK is never activated here.
package com.iab.omid.library.vungle;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
