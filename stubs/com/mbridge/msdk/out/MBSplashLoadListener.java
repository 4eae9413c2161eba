// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.out;

public class MBSplashLoadListener {
    public void isSupportZoomOut(com.mbridge.msdk.out.MBridgeIds a0, boolean a1) {
    }
    public void onLoadFailed(com.mbridge.msdk.out.MBridgeIds a0, java.lang.String a1, int a2) {
    }
    public void onLoadSuccessed(com.mbridge.msdk.out.MBridgeIds a0, int a1) {
    }
}
