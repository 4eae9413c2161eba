// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.jiP;

public class RequestThrottle {
    public static RequestThrottle getInstance() {
        return null;
    }

    public boolean tryRequest(String p0) {
        return false;
    }

    public boolean isBlocked() {
        return false;
    }

    public String getMostFrequentType() {
        return null;
    }
}
