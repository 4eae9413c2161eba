// Stand-in for the Pangle SDK's network manager (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.network;

public class NetworkManager {
    public static NetworkManager getInstance() {
        return null;
    }

    public NetworkManager.HttpClient getHttpClient() {
        return null;
    }

    public static class HttpClient {
    }
}
