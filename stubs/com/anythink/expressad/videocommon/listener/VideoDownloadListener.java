// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.listener;

public interface VideoDownloadListener {
    void onFailure(java.lang.String a0, java.lang.String a1);
    void onSuccess(java.lang.String a0);
}
