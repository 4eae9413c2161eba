/*
 * Holds the two charsets the disk cache uses, plus a helper that deletes a directory's whole
 * contents depth-first.
 */
package com.bytedance.sdk.component.net.diskcache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import app.strings.ReflectHelper;

final class FileUtils {
    public static final Charset DEFAULT_CHARSET = Charset.forName(ReflectHelper.decode(""));
    public static final Charset ALTERNATE_CHARSET = Charset.forName(ReflectHelper.decode(""));

    /**
     * Empties the directory but keeps the directory itself. Subdirectories are emptied before they
     * are deleted, and the first failed delete stops the walk with an IOException.
     */
    public static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a readable directory.
        if (files == null) {
            throw new IOException(ReflectHelper.decode("") + directory);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                throw new IOException(ReflectHelper.decode("") + file);
            }
        }
    }
}
