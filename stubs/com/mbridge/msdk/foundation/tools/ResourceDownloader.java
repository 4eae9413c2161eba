// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ResourceDownloader {
    public static <T> T download(int a0, java.lang.String a1, java.lang.Object a2, com.mbridge.msdk.foundation.tools.ResourceDownloader.Listener a3, com.mbridge.msdk.foundation.entity.CampaignEx a4) {
        return null;
    }
    public static class Listener {
        public void onFailed(java.lang.String a0, com.mbridge.msdk.foundation.download.DownloadError a1) {
        }
        public void onSuccess(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4) {
        }
    }
}
