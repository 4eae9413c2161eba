// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.listener;

public class VideoDownloadListener {
    public void onFailed(java.lang.String a0, java.lang.String a1) {
    }
    public void onSuccess(java.lang.String a0) {
    }
}
