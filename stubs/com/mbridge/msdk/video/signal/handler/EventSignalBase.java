// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.signal.handler;

public class EventSignalBase {
    public void onCustomEvent(int a0, java.lang.String a1) {
    }
    public void onMessage(java.lang.Object a0) {
    }
    public void onPlayerEvent(int a0, int a1, int a2, int a3) {
    }
    public void onSizeChanged(com.mbridge.msdk.video.module.MBridgeVideoView.SizeInfo a0) {
    }
    public void onStatusChanged(int a0) {
    }
}
