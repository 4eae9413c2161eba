// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.image;

public class ResourceDownloadTask {
    public long connectTime;
    public long contentSize;
    public long endTime;
    public long readTime;
    public long startTime;
    public java.lang.String url;
    public ResourceDownloadTask(java.lang.String a0) {
    }
    public ResourceDownloadTask() {
    }
    public void onError(java.lang.String a0, java.lang.String a1) {
    }
    public void onPrepare() {
    }
    public void onReset() {
    }
    public void startTask() {
    }
    public void trackEvent(com.anythink.core.common.util.thread.PrioritizedTask a0) {
    }
    public boolean writeToFile(java.io.InputStream a0) {
        return false;
    }
    public java.util.Map<String, String> getHeaders() {
        return null;
    }
}
