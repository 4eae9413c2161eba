// Stand-in for the Pangle SDK's file source (resource-preload (Gecko) module class): members its callers use, no logic.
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
