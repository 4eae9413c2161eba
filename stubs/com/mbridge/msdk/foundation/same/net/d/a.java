// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net.d;

public class a {
    public java.util.List<com.mbridge.msdk.tracker.network.h> b;
}
