// Stand-in for the Pangle SDK's cache base (video player and video cache class): members its callers use, no logic.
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
