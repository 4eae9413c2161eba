// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
