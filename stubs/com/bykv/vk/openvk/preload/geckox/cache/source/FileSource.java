// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.cache.source;

import java.io.File;
import java.io.InputStream;

public class FileSource {
    public FileSource(File p0) {
    }

    public boolean exists(File p0, String p1) {
        return false;
    }

    public InputStream open(File p0, String p1) {
        return null;
    }
}
