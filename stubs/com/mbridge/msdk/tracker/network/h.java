// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class h {
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
}
