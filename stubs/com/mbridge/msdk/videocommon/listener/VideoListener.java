// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.listener;

public class VideoListener {
    public void onVideoError(java.lang.String a0, java.lang.String a1) {
    }
    public void onVideoReady(java.lang.String a0) {
    }
}
