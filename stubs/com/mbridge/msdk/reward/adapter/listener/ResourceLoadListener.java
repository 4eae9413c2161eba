// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.adapter.listener;

public interface ResourceLoadListener {
    void onResourceLoadFailed(java.lang.String a0, java.lang.String a1, java.lang.String a2, com.mbridge.msdk.videocommon.VideoTemplate.Config a3, com.mbridge.msdk.foundation.message.ErrorInfo a4);
    void onResourceLoaded(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, com.mbridge.msdk.videocommon.VideoTemplate.Config a5);
}
