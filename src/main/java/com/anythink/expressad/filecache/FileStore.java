/*
 * Keeps a single string in a file under the cache directory, exposed through a lazily created
 * singleton. Writes run on a new thread that deletes any old file before writing the value's
 * bytes, while reads run on the caller's thread and fall back to an empty string. Failures in
 * either path are caught and never reach the caller.
 */
package com.anythink.expressad.filecache;

import app.strings.ReflectHelper;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;
import com.anythink.expressad.foundation.util.FileUtils;

import java.io.File;

public class FileStore {
    private static final String cacheFileName = ReflectHelper.decodeString("");
    /**
     * The volatile field lets the double-checked lock in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile FileStore instance = null;
    private static String secondaryName = ReflectHelper.decodeString("");
    private static String secondaryValue = ReflectHelper.decodeString("");
    private static final String primaryValue = ReflectHelper.decodeString("");
    private String pendingPath;

    private FileStore() {
    }

    // Writes the value to the cache directory on a background thread, replacing any existing file.
    private void saveToFile(final String value) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // Each call starts its own thread, so two saves in quick succession can race on
                // the same file, and whichever writes last wins.
                try {
                    File fileCache = new File(ResourceStore.getPath(PathKeys.CACHE_DIR), ReflectHelper.decodeString(""));
                    if (fileCache.exists()) {
                        fileCache.delete();
                    }
                    // getBytes uses the platform default charset.
                    FileUtils.writeBytes(value.getBytes(), fileCache);
                } catch (Exception e) {
                    FileStore.getSecondaryValue();
                    e.getMessage();
                }
            }
        }).start();
    }

    public static FileStore getInstance() {
        if (instance == null) {
            synchronized (FileStore.class) {
                // The second check, made under the lock, ensures that two threads which both saw
                // null still create only one instance.
                if (instance == null) {
                    instance = new FileStore();
                }
            }
        }
        return instance;
    }

    public static String getPrimaryValue() {
        return primaryValue;
    }

    public static String getSecondaryValue() {
        return secondaryValue;
    }

    private static String readFromFile() {
        String str = "";
        try {
            File fileCache = new File(ResourceStore.getPath(PathKeys.CACHE_DIR), cacheFileName);
            // A missing file has length 0, so the method returns the empty string without
            // attempting a read.
            return (fileCache.length() <= 0 || !fileCache.canRead()) ? str : FileUtils.readFileToString(fileCache);
        } catch (Exception e) {
            e.getMessage();
            return str;
        }
    }
}
