// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.config;

public class FetchCallback {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onError(int p0, String p1) {
    }
}
