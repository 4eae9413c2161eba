// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.download.download;

public class H5DownLoadManager {
    private static final H5DownLoadManager INSTANCE = new H5DownLoadManager();
    public <T> T downloadH5Res(com.mbridge.msdk.foundation.same.report.cache.ReportParams a0, java.lang.Object a1, com.mbridge.msdk.foundation.download.download.H5DownLoadManager.ZipDownloadListener a2) {
        return null;
    }
    public <T> T downloadH5Res(com.mbridge.msdk.foundation.same.report.cache.ReportParams a0, java.lang.String a1, com.mbridge.msdk.foundation.download.download.H5DownLoadManager.ZipDownloadListener a2) {
        return null;
    }
    public <T> T getH5ResAddress(java.lang.Object a0) {
        return null;
    }
    public <T> T getH5ResAddress(java.lang.String a0) {
        return null;
    }
    public static com.mbridge.msdk.foundation.download.download.H5DownLoadManager getInstance() {
        return INSTANCE;
    }
    public void setEndCardReady(boolean a0) {
    }
    public static class ZipDownloadListener {
        public void onFailed(java.lang.String a0, java.lang.String a1) {
        }
        public void onSuccess(java.lang.String a0, java.lang.String a1, boolean a2) {
        }
    }
}
