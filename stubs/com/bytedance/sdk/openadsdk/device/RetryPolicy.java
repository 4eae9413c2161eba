// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.device;

public class RetryPolicy {
    public int getMaxRetries(String p0) {
        return 0;
    }

    public boolean isRetryEnabled() {
        return false;
    }

    public Object getRetryDelaySeconds(String p0) {
        return null;
    }
}
