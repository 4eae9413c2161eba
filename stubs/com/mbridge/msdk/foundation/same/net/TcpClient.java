// Stand-in for the ad SDK's TCP client (types from the callers): no server, every send ends in the callback's onError.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.newreward.function.core.request.NetworkCallback;

public class TcpClient {
    private static final TcpClient INSTANCE = new TcpClient();

    public static TcpClient getInstance() {
        return INSTANCE;
    }
    public void send(String host, int port, String body, boolean encrypt, NetworkCallback callback) {
        if (callback != null) {
            callback.onError(new NetErrorInfo(0, null, "no server"));
        }
    }
}
