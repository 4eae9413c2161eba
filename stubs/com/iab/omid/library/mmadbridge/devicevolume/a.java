// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.devicevolume;

public class a {
    public <T> T a(int a0, int a1) {
        return null;
    }
}
