// Stand-in for the Open Measurement SDK's (IronSource build) debug flag: off.
package com.iab.omid.library.ironsrc;

public final class a {
    public static boolean a;

    private a() {
    }
}
