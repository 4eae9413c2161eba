// Stand-in for the Pangle SDK's cache downloader (download cache class): members its callers use, no logic.
package com.bytedance.sdk.component.cache.download;

public class CacheDownloader {
    public void setUrl(String p0) {
    }

    public void setPaths(String p0, String p1) {
    }

    public void setTimeout(int p0) {
    }

    public void setUserAgent(String p0) {
    }

    public Object applyHeaders(Object p0) {
        return null;
    }
}
