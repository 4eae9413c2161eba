// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class Header {
    public Header(java.lang.String a0, java.lang.String a1) {
    }
    public Header() {
    }
}
