// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newout;

public class RewardVideoListener {
    public void onLoadSuccess(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public <T> T onShowFail(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1) {
        return null;
    }
    public void onVideoLoadFail(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1) {
    }
    public void onVideoLoadSuccess(com.mbridge.msdk.out.MBridgeIds a0) {
    }
}
