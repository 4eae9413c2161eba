/*
 * Resolves the given path on its own, without the base directory, and reports no file: exists
 * canonicalizes the path and answers false, while open canonicalizes it, logs the result and
 * returns null. Canonicalizing can throw IOException for a path that cannot be resolved.
 */
package com.bykv.vk.openvk.preload.geckox.cache.source;

import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.strings.ReflectHelper;

public final class LoggingFileSource extends FileSource {
    public LoggingFileSource(File file) {
        super(file);
    }

    @Override
    public final boolean exists(File file, String path) throws IOException {
        new File(path).getCanonicalPath();
        return false;
    }

    @Override
    public final InputStream open(File file, String path) throws IOException {
        String canonicalPath = new File(path).getCanonicalPath();
        GeckoLogger.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), canonicalPath);
        return null;
    }
}
