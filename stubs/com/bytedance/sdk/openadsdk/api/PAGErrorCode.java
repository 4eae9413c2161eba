// Stand-in for the ad SDK's error codes: the one a load without a server ends in.
package com.bytedance.sdk.openadsdk.api;

public final class PAGErrorCode {
    public static final int NO_FILL = 20001;

    private PAGErrorCode() {
    }
}
