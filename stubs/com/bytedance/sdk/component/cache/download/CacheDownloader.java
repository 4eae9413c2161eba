// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
