// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.base;

public class VideoListener {
    public void onError(java.lang.String a0, java.lang.String a1) {
    }
    public void onStart(java.lang.String a0) {
    }
}
