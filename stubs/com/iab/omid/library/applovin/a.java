// Stand-in for the Open Measurement SDK (applovin copy): the debug-logging flag, off.
package com.iab.omid.library.applovin;

public final class a {
    public static boolean a = false;
}
