// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class DownloadManager {
    public static <T> T getCachePath(java.lang.String a0) {
        return null;
    }
    public static <T> T getCachedFilePath(java.lang.Object a0) {
        return null;
    }
    public <T> T getEntry(java.lang.String a0) {
        return null;
    }
    public static com.anythink.expressad.videocommon.cache.DownloadManager getInstance() {
        return null;
    }
}
