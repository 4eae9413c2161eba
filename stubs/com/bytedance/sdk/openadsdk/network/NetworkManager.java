// Stand-in for the Pangle SDK's network manager (ad core class): its HTTP client is the SDK's net client holder's.
package com.bytedance.sdk.openadsdk.network;

import com.bytedance.sdk.component.net.HttpClient;
import com.bytedance.sdk.openadsdk.net.NetClientManager;

public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public HttpClient getHttpClient() {
        return NetClientManager.getInstance().getClient();
    }
}
