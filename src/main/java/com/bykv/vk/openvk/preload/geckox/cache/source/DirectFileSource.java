/*
 * Serves files from a base directory on disk. exists checks whether a joined path is there. open
 * builds the same joined path, refuses any path whose canonical form lies outside the base, logs
 * it, and returns a stream on the canonical file.
 */
package com.bykv.vk.openvk.preload.geckox.cache.source;

import app.text.MiscUtils;

import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.strings.ReflectHelper;

public final class DirectFileSource extends FileSource {
    public DirectFileSource(File file) {
        super(file);
    }

    @Override
    public final boolean exists(File file, String path) throws IOException {
        return new File(file, MiscUtils.concatTo(new StringBuilder(ReflectHelper.decodeString("")), File.separator, path)).exists();
    }

    @Override
    public final InputStream open(File file, String path) throws IOException {
        File file2 = new File(file, MiscUtils.concatTo(new StringBuilder(ReflectHelper.decodeString("")), File.separator, path));
        // Reject paths that resolve outside the base directory
        if (!file2.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
            // Appending File.separator to the base in the check stops a sibling such as
            // /data/base2 from passing as inside /data/base; the base itself also fails, since its
            // path lacks the trailing separator.
            throw new IOException(ReflectHelper.decodeString(""));
        }
        GeckoLogger.d(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), file2.getAbsolutePath());
        // Opening the canonical file reads exactly the path that passed the check, with any ..
        // segments already resolved.
        return new FileInputStream(file2.getCanonicalFile());
    }
}
