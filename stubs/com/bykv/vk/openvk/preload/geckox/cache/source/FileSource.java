// Stand-in for the Pangle preload module's file source (whether a cached file exists, open it): no files.
package com.bykv.vk.openvk.preload.geckox.cache.source;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileSource {
    public FileSource(File p0) {
    }

    public boolean exists(File p0, String p1) throws IOException {
        return false;
    }

    public InputStream open(File p0, String p1) throws IOException {
        return null;
    }
}
