// Stand-in for the ad SDK's unit-setting request callback (types from the callers).
package com.mbridge.msdk.videocommon.request;

public interface RequestCallback {
    void onSuccess(String message);

    void onFailed(String message);
}
