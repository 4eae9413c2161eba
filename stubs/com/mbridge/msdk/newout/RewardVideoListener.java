// Stand-in for the ad SDK's reward video listener (public API); the methods the SDK files call.
package com.mbridge.msdk.newout;

import com.mbridge.msdk.out.MBridgeIds;

public interface RewardVideoListener {
    void onLoadSuccess(MBridgeIds ids);

    void onVideoLoadSuccess(MBridgeIds ids);

    void onVideoLoadFail(MBridgeIds ids, String message);

    void onShowFail(MBridgeIds ids, String message);
}
