// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.device.RetryPolicy;

public class SdkSettings {
    public boolean isEnabled(String p0) {
        return false;
    }

    public static SdkSettings getInstance() {
        return null;
    }

    public RetryPolicy getRetryPolicy() {
        return null;
    }
}
