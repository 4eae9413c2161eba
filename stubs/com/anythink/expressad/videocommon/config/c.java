// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.config;

public class c {
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
}
