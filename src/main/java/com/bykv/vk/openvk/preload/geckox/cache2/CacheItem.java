/*
 * Tracks one cached package under a root directory and finds its current version directory on
 * first use. resolveDir reads the version while holding a lock, caches the directory and registers
 * it with FileLockRegistry. openSource chooses a FileSource from what that directory holds, and
 * countVersions counts entries in one of its subdirectories. Once set, version, cachedDir and
 * source are reused, and a version of -1 records that no version was found.
 */
package com.bykv.vk.openvk.preload.geckox.cache2;

import com.bykv.vk.openvk.preload.geckox.cache.source.DirectFileSource;
import com.bykv.vk.openvk.preload.geckox.cache.source.FileSource;
import com.bykv.vk.openvk.preload.geckox.cache.source.LoggingFileSource;
import com.bykv.vk.openvk.preload.geckox.lock.FileLockRegistry;
import com.bykv.vk.openvk.preload.geckox.lock.LockHandle;
import com.bykv.vk.openvk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

public final class CacheItem {
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile Long version;
    public volatile File cachedDir;

    private volatile FileSource source;
    public String rootDir;
    public String name;

    public CacheItem(String rootDir, String name) {
        this.rootDir = rootDir;
        this.name = name;
    }

    /**
     * Drops the prefix plus the one character after it: prefix "a/b" with target "a/b/c.js" gives
     * "c.js". A target shorter than the prefix plus one character throws
     * StringIndexOutOfBoundsException.
     */
    public static String stripPrefix(String prefix, String target) {
        return target.substring(prefix.length() + 1);
    }

    /**
     * Returns the cached directory if it is set, and null once version is -1. Otherwise it reads
     * the version while holding the lock at lockPath, which finally releases even when reading
     * throws.
     */
    private synchronized File resolveDir(String channel) throws Exception {
        if (this.cachedDir != null) {
            return this.cachedDir;
        } else if (this.version != null && this.version.longValue() == -1) {
            return null;
        } else {
            String lockPath = this.rootDir + File.separator + channel + File.separator + ReflectHelper.decodeString("");
            LockHandle lockHandle = LockHandle.acquire(lockPath);
            try {
                if (this.version == null) {
                    this.version = VersionUtils.readVersion(new File(this.rootDir, channel));
                }
                if (this.version == null) {
                    // Remember that no version exists so later calls return quickly
                    this.version = -1L;
                    return null;
                }
                // The version directory is rootDir/channel/version, taken as the parent of a
                // fixed-named file inside it. Registering that file's path with FileLockRegistry
                // raises its use count, which keeps deleteDir from removing the directory.
                File file = new File(this.rootDir, File.separator + channel + File.separator + this.version + File.separator + ReflectHelper.decodeString(""));
                this.cachedDir = file.getParentFile();
                FileLockRegistry.lock(file.getAbsolutePath());
                return this.cachedDir;
            } finally {
                lockHandle.release();
            }
        }
    }

    /**
     * The first successful call fixes source for the item's lifetime. When no version exists,
     * resolveDir keeps returning null from its -1 marker, so each later call throws
     * FileNotFoundException again without touching disk.
     */
    public final synchronized FileSource openSource(String channel) throws Exception {
        if (this.source != null) {
            return this.source;
        }
        File resolveDir = resolveDir(channel);
        if (resolveDir == null) {
            throw new FileNotFoundException(ReflectHelper.decodeString("") + channel);
        }
        File file = new File(resolveDir, ReflectHelper.decodeString(""));
        File file2 = new File(resolveDir, ReflectHelper.decodeString(""));
        // A subdirectory with one fixed name selects DirectFileSource. Failing that, a regular
        // file with the other name selects LoggingFileSource. With neither present, a
        // RuntimeException names the directory.
        if (file2.exists() && file2.isDirectory()) {
            this.source = new DirectFileSource(resolveDir);
        } else if (!file.exists() || !file.isFile()) {
            throw new RuntimeException(ReflectHelper.decodeString("") + resolveDir.getAbsolutePath());
        } else {
            this.source = new LoggingFileSource(resolveDir);
        }
        return this.source;
    }

    /**
     * Returns one less than the number of entries in a fixed-named subdirectory, so 3 entries give
     * 2. A missing or empty subdirectory, or any exception, gives 0.
     */
    public final int countVersions(String channel) {
        try {
            int length;
            File resolveDir = resolveDir(channel);
            File file = new File(resolveDir, ReflectHelper.decodeString(""));
            if (file.exists() && file.isDirectory() && (length = file.listFiles().length) > 0) {
                return length - 1;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
