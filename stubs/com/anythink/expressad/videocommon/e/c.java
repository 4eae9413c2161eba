// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.e;

public class c {
    public static com.anythink.expressad.videocommon.e.c a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
}
