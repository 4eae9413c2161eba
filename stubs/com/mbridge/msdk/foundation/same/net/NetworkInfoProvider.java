// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net;

public class NetworkInfoProvider {
    public static <T> T getAdid() {
        return null;
    }
    public static <T> T getNetworkType() {
        return null;
    }
}
