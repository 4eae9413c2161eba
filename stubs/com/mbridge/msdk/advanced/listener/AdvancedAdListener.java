// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.listener;

public class AdvancedAdListener {
    public void onAdClick(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void onAdClickFinished(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void onAdClose(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void onAdImpression(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void onAdNotReady(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void onAdReady(com.mbridge.msdk.out.MBridgeIds a0) {
    }
}
