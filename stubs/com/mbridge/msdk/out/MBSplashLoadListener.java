// Stand-in for the ad SDK's splash load listener (public API): the callbacks the SDK files call.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed(MBridgeIds ids, int type);

    void onLoadFailed(MBridgeIds ids, String message, int type);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
