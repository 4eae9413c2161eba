// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.base;

public interface VideoCallback {
    void onVideoLoadFailed(java.lang.String a0, java.lang.String a1);
    void onVideoLoaded(java.lang.String a0);
}
