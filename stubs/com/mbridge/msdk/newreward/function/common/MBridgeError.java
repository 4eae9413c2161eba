// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.common;

public class MBridgeError extends Exception {
    public <T> T getErrorCode() {
        return null;
    }
    public <T> T getErrorMessage() {
        return null;
    }
}
