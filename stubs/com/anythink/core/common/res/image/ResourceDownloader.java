// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.image;

public class ResourceDownloader {
    public ResourceDownloader(java.lang.String a0) {
    }
    public ResourceDownloader() {
    }
    public void onRelease() {
    }
    public void onResult(com.anythink.core.common.util.thread.PrioritizedTask a0) {
    }
    public void onStart() {
    }
    public void putHeader(java.lang.String a0, java.lang.String a1) {
    }
    public boolean writeStream(java.io.InputStream a0) {
        return false;
    }
    public java.util.Map<String, String> getHeaders() {
        return null;
    }
}
