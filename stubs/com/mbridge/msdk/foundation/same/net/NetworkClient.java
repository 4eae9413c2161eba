// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.net;

public class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();
    public static com.mbridge.msdk.foundation.same.net.NetworkClient getInstance() {
        return INSTANCE;
    }
    public java.lang.String getStatus() {
        return null;
    }
}
