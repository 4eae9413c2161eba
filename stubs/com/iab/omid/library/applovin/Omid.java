// Stand-in for the Open Measurement SDK (applovin copy): the SDK is never activated here.
package com.iab.omid.library.applovin;

public final class Omid {
    public static boolean isActive() {
        return false;
    }
}
