/*
 * Counts, per path, how many users in this process hold a file lock, so a version directory is
 * deleted only when none do. lock takes the file lock on first use and raises the count. unlock
 * lowers the count, and at zero it releases and forgets the lock. deleteDir removes the parent
 * directory of a path only when it can take that path's lock and the count is zero. All three
 * share one static map, guarded by the map's own monitor.
 */
package com.bykv.vk.openvk.preload.geckox.lock;

import android.os.Process;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.utils.FileLock;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.TaskExecutors;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.strings.ReflectHelper;

public final class FileLockRegistry {
    /**
     * Maps a path to its held lock and its use count; a new entry starts at 0 and lock raises it
     * to 1 at once.
     */
    private static final Map<String, Pair<FileLock, AtomicLong>> locks = new HashMap();

    public static void deleteDir(String path) throws Exception {
        Map<String, Pair<FileLock, AtomicLong>> map = locks;
        synchronized (map) {
            FileLock fileLock = FileLock.tryAcquire(path);
            if (fileLock == null) {
                return;
            }
            Pair pair = map.get(path);
            // A missing entry or a zero count means this process no longer uses the path, so its
            // directory may be removed.
            if (pair == null || ((AtomicLong) pair.second).get() == 0) {
                final File file = new File(path);
                File parentFile = file.getParentFile();
                // The parent directory is renamed to its own path plus a fixed suffix. If the
                // rename fails, nothing is deleted.
                final File file2 = new File(parentFile.getAbsolutePath() + ReflectHelper.decodeString(""));
                // Rename first so the directory disappears at once, then delete it in the background
                if (parentFile.renameTo(file2)) {
                    fileLock.release();
                    fileLock.close();
                    TaskExecutors.getExecutor().execute(new Runnable() {
                        @Override
                        public final void run() {
                            FileUtils.delete(file2);
                        }
                    });
                }
            } else {
                // Still in use by this process: give back the probe lock and hold it again
                fileLock.release();
                FileLock.acquire(path, Process.myPid());
            }
        }
    }

    public static void lock(String path) throws Exception {
        Map<String, Pair<FileLock, AtomicLong>> map = locks;
        synchronized (map) {
            Pair pair = map.get(path);
            if (pair == null) {
                pair = new Pair(FileLock.acquire(path, Process.myPid()), new AtomicLong(0));
                map.put(path, pair);
            }
            ((AtomicLong) pair.second).incrementAndGet();
        }
    }

    public static void unlock(String path) throws Exception {
        Map<String, Pair<FileLock, AtomicLong>> map = locks;
        synchronized (map) {
            Pair pair = map.get(path);
            if (pair == null) {
                throw new RuntimeException(ReflectHelper.decodeString(""));
            }
            // Example: two lock calls followed by two unlock calls move the count 2, then 1, then
            // 0. The second unlock releases the lock and removes the entry, so a third unlock
            // finds no entry and throws.
            long decrementAndGet = ((AtomicLong) pair.second).decrementAndGet();
            if (decrementAndGet >= 0) {
                if (decrementAndGet == 0) {
                    ((FileLock) pair.first).release();
                    map.remove(path);
                }
            } else {
                throw new RuntimeException(ReflectHelper.decodeString(""));
            }
        }
    }
}
