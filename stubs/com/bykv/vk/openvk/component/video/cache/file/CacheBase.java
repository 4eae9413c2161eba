// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.cache.file;

import java.io.File;

public class CacheBase {
    public void markInUse(String p0) {
    }

    public File getFile(String p0) {
        return null;
    }

    public File getFileIfPresent(String p0) {
        return null;
    }

    public void releaseFile(String p0) {
    }
}
