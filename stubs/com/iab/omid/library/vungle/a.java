// Stand-in for the Open Measurement SDK (vungle copy): the debug-logging flag, off.
package com.iab.omid.library.vungle;

public final class a {
    public static boolean a = false;
}
