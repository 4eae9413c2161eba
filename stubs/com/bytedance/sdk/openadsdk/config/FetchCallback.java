// Stand-in for the Pangle SDK's settings-fetch listener (start, success and error of a ConfigFetcher fetch).
package com.bytedance.sdk.openadsdk.config;

public interface FetchCallback {
    void onStart();

    void onSuccess();

    void onError(int code, String message);
}
