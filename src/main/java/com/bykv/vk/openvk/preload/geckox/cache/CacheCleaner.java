/*
 * Cleans old version directories out of a per-key cache directory. cleanOldVersions, run directly
 * or on an I/O executor through cleanAsync, takes a LockGuard and then a LockHandle on lock files
 * under the root. It then lists the entries InnerFileFilter accepts, asks selectOutdatedFiles to
 * keep the highest numeric version and return the older ones, and passes a lock-file path inside
 * each older directory to FileLockRegistry.deleteDir. Stray entries found during selection are
 * deleted on a separate task executor. deleteDirectory takes a guard and a handle in the same
 * order and then removes the whole cache directory.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import app.log.TextBuilders;

import com.bykv.vk.openvk.preload.geckox.lock.FileLockRegistry;
import com.bykv.vk.openvk.preload.geckox.lock.LockGuard;
import com.bykv.vk.openvk.preload.geckox.lock.LockHandle;
import com.bykv.vk.openvk.preload.geckox.utils.ErrorReporter;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.IoExecutors;
import com.bykv.vk.openvk.preload.geckox.utils.TaskExecutors;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.strings.ReflectHelper;

public final class CacheCleaner {
    // Keeps the newest numbered version directory and returns the older ones;
    // unparsable entries and temp entries not newer than the kept version are deleted.
    private static List<File> selectOutdatedFiles(File[] dirs) {
        List<File> tmp = new ArrayList<>();
        // Starts at -1 so any parsed non-negative version becomes the first maximum.
        long maxVersion = -1;
        File maxVersionDir = null;
        ArrayList<File> results = new ArrayList();
        File[] allDirs = dirs;
        int count = dirs.length;

        for(int i = 0; i < count; ++i) {
            File dir = allDirs[i];
            String name = dir.getName();
            // Entries with this suffix are set aside and judged after the loop, once the highest
            // version is known.
            if (name.endsWith(ReflectHelper.decodeString(""))) {
                tmp.add(dir);
            } else if (name.endsWith(ReflectHelper.decodeString(""))) {
                deleteAsync(dir);
            } else {
                try {
                    // For example, names 3, 7, 5 in that order: 3 is kept until 7 replaces it and
                    // 3 is added to results, then 5 goes to results as not greater. 7 is kept. A
                    // name that does not parse is deleted in the catch.
                    long version = Long.parseLong(name);
                    if (version > maxVersion) {
                        if (maxVersionDir != null) {
                            results.add(maxVersionDir);
                        }

                        maxVersion = version;
                        maxVersionDir = dir;
                    } else {
                        results.add(dir);
                    }
                } catch (Exception e) {
                    deleteAsync(dir);
                }
            }
        }

        Iterator tmpIterator = tmp.iterator();

        while(tmpIterator.hasNext()) {
            File tmpDir = (File)tmpIterator.next();
            String name = tmpDir.getName();
            // The text before this marker is read as the version the temp entry belongs to.
            int index = name.indexOf(ReflectHelper.decodeString(""));
            if (index == -1) {
                deleteAsync(tmpDir);
            } else {
                String versionText = name.substring(0, index);
                long version = -1L;

                try {
                    version = Long.parseLong(versionText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Temp entries whose version is newer than the kept directory are left alone.
                if (version <= maxVersion) {
                    deleteAsync(tmpDir);
                }
            }
        }

        // Results hold only numeric directories. Deletions queued above may still be running when
        // this returns.
        return results;
    }

    private static void deleteAsync(final File dir) {
        // Deletion runs on the task executor so the caller, which holds the cache locks, does not
        // wait for file removal.
        TaskExecutors.get().execute(new Runnable() {
            @Override
            public final void run() {
                FileUtils.delete(dir);
            }
        });
    }

    /**
     * Errors are not thrown to the caller. They are wrapped with the directory path and passed to
     * ErrorReporter.
     */
    public static void cleanAsync(final String accessKeyCacheDir) {
        IoExecutors.get().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    CacheCleaner.cleanOldVersions(accessKeyCacheDir);
                } catch (Throwable t) {
                    ErrorReporter.report(new RuntimeException(ReflectHelper.decodeString("") + accessKeyCacheDir, t));
                }

            }
        });
    }

    /**
     * Returns true also when the guard is not obtained or deletion fails, since those cases are
     * swallowed. Only a throw while locking or releasing gives false.
     */
    public static boolean deleteDirectory(String accessKeyCacheDir) {
        try {
            LockGuard guard = LockGuard.acquire(accessKeyCacheDir + File.separator + ReflectHelper.decodeString(""));
            if (guard != null) {
                try {
                    LockHandle handle = LockHandle.acquire(accessKeyCacheDir + File.separator + ReflectHelper.decodeString(""));

                    try {
                        File cacheDir = new File(accessKeyCacheDir);
                        FileUtils.deleteRecursively(cacheDir);
                    } catch (Throwable ignored) {
                    } finally {
                        // Locks are released in reverse order of acquisition: the handle here,
                        // then the guard in the outer finally.
                        handle.release();
                    }
                } finally {
                    guard.release();
                }
            }

            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static void cleanOldVersions(String accessKeyCacheDir) throws Exception {
        LockGuard guard = LockGuard.acquire(TextBuilders.newBuilder(accessKeyCacheDir).append(File.separator).append(ReflectHelper.decodeString(""))
                .toString());
        // A null guard means the lock was not obtained, and the method returns without cleaning.
        if (guard != null) {
            try {
                LockHandle handle = LockHandle.acquire(accessKeyCacheDir + File.separator + ReflectHelper.decodeString(""));

                try {
                    File rootDir = new File(accessKeyCacheDir);
                    File[] dirs = rootDir.listFiles(new CacheCleaner.InnerFileFilter());
                    // With fewer than two accepted entries there is nothing older than a current
                    // version, so nothing is done.
                    if (dirs != null && dirs.length != 0 && dirs.length != 1) {
                        List<File> outdatedFiles = selectOutdatedFiles(dirs);
                        if (outdatedFiles == null || outdatedFiles.isEmpty()) {
                            return;
                        }

                        Iterator iterator = outdatedFiles.iterator();

                        while(iterator.hasNext()) {
                            File file = (File)iterator.next();
                            String path = file.getAbsolutePath();
                            String guardFile = path + File.separator + ReflectHelper.decodeString("");
                            // Each outdated directory is handed over by the path of a lock file
                            // inside it, not removed here directly.
                            FileLockRegistry.deleteDir(guardFile);
                        }

                        return;
                    }
                } finally {
                    handle.release();
                }

                return;
            } finally {
                guard.release();
            }

        }
    }

    /**
     * Rejects names ending in either of two suffixes, so such entries never reach
     * selectOutdatedFiles from cleanOldVersions.
     */
    static class InnerFileFilter implements FileFilter {
        InnerFileFilter() {
        }

        @Override
        public boolean accept(File file) {
            String name = file.getName();
            return !name.endsWith(ReflectHelper.decodeString("")) && !name.endsWith(ReflectHelper.decodeString(""));
        }
    }
}
