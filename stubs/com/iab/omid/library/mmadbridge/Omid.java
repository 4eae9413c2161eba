// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge;

public class Omid {
    public static void activate(android.content.Context a0) {
    }
    public static boolean isActive() {
        return false;
    }
}
