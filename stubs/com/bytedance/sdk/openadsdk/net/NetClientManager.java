// Stand-in for the Pangle SDK's net client holder: one HTTP client on the SDK's own engine.
package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.component.net.HttpClient;

public class NetClientManager {
    private static final NetClientManager INSTANCE = new NetClientManager();
    private HttpClient client;

    public static NetClientManager getInstance() {
        return INSTANCE;
    }

    public synchronized HttpClient getClient() {
        if (client == null) {
            client = new HttpClient.Builder().build();
        }
        return client;
    }
}
