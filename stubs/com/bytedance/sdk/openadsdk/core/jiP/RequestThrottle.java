// Stand-in for the Pangle SDK's request throttle (ad core class): members its callers use, no logic.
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
