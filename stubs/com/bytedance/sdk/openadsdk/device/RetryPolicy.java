// Stand-in for the Pangle SDK's retry policy (device info class): members its callers use, no logic.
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
