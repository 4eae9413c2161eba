/*
 * Chooses and records the directory used for cached resources and reports storage space figures.
 * init runs once: it stores the files-dir path, records whether a permission named via
 * StringDecoder is granted, then setupCache resolves a cache directory and hands it to
 * ResourceStore. Directory choice prefers app-specific external storage, then, with the
 * permission, a folder under the external storage root, and falls back to internal files when no
 * candidate survives or, with the permission granted, when external free space is 30 MiB or less.
 * Three space getters cache megabyte values in static fields and refresh them after 30 minutes
 * using check times kept in preferences.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.UUID;

import strings.StringDecoder;

import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.storage.ResourceIndex;
import com.anythink.expressad.foundation.storage.ResourceStore;

public final class StorageUtils {
    private static final String decodedTag = StringDecoder.decodeString("");
    private static final String decodedLabel = StringDecoder.decodeString("");

    public static boolean storagePermissionGranted = false;
    public static String filesDirPath = "";
    private static String cachePath;
    private static boolean initialized = false;

    private static int externalTotalMb = -1;
    private static int externalAvailableMb = -1;

    private static int dataTotalMb = -1;
    private static int dataAvailableMb = -1;

    public static char[] charBuffer = {};

    /**
     * Probes writability by creating and deleting a subdirectory with a random UUID name; returns
     * preferredDir's absolute form if mkdirs succeeded, otherwise null. A leftover folder of the
     * same name is removed first.
     */
    private static File checkWritableDir(File preferredDir) {
        File testDir = new File(preferredDir, String.valueOf(UUID.randomUUID()));
        if (testDir.exists()) {
            testDir.delete();
        }

        File result = null;
        if (testDir.mkdirs()) {
            testDir.delete();
            result = preferredDir.getAbsoluteFile();
        }
        return result;
    }

    public static String getCachePath() {
        return cachePath;
    }

    public static void init(Context context) {
        // The flag is set after both attempts, so a failed setup is not retried on later calls and
        // cachePath may stay null.
        if (!initialized) {
            try {
                filesDirPath = context.getFilesDir().getAbsolutePath() + File.separator;
                int permissionState = context.getPackageManager().checkPermission(StringDecoder.decodeString(""),
                        context.getPackageName());
                if (permissionState == PackageManager.PERMISSION_GRANTED) {
                    storagePermissionGranted = true;
                } else {
                    storagePermissionGranted = false;
                }
                setupCache(context);
            } catch (Exception e) {
                // The retry skips the permission check, so storagePermissionGranted keeps whatever
                // value it had, false by default.
                try {
                    filesDirPath = context.getFilesDir().getAbsolutePath() + File.separator;
                    setupCache(context);
                } catch (Exception ignored) {
                    ;
                }
            }

            initialized = true;
        }
    }

    private static boolean isStoragePermissionGranted() {
        return storagePermissionGranted;
    }

    private static void setupCache(Context context) {
        // cachePath is assigned before ResourceStore is built, and ResourceStore.init must precede
        // getInstance() so prepareRoot runs on the store for this path.
        String resolvedCachePath = resolveCacheDir(context);
        cachePath = resolvedCachePath;
        ResourceStore.init(new ResourceIndex(resolvedCachePath));
        ResourceStore.getInstance().prepareRoot();
    }

    private static String resolveCacheDir(Context context) {
        File resolvedCacheDir = null;

        File preferredCacheDir;
        try {
            preferredCacheDir = context.getExternalFilesDir(null);
            if (preferredCacheDir != null) {
                // The app-specific external dir is tried first; any error here just leaves no
                // candidate.
                resolvedCacheDir = checkWritableDir(preferredCacheDir);
            }
        } catch (Throwable ignored) {
            ;
        }

        // The shared external root is considered only with the permission; the path ends in the
        // package name, giving each app its own folder.
        if (storagePermissionGranted) {
            if (resolvedCacheDir == null) {
                preferredCacheDir = new File(Environment.getExternalStorageDirectory().getPath()
                        + File.separator + StringDecoder.decodeString("")
                        + File.separator + StringDecoder.decodeString("")
                        + File.separator + context.getPackageName());
                resolvedCacheDir = checkWritableDir(preferredCacheDir);
            }

            // 31457280 bytes is 30 × 1024 × 1024. With the permission granted, free external space
            // at or below that discards even the app-specific choice and sends the cache to
            // internal storage; without the permission this check is skipped.
            if (!(getExternalAvailableBytes() > 31457280L)) {
                resolvedCacheDir = null;
            }
        }

        // The internal files dir is the final fallback, so a path is always returned when
        // getFilesDir succeeds.
        if (resolvedCacheDir == null || !resolvedCacheDir.exists()) {
            resolvedCacheDir = context.getFilesDir().getAbsoluteFile();
        }

        return resolvedCacheDir.getAbsolutePath();
    }

    private static int getExternalTotalMb() {
        // Computed once; -1 marks not yet known, so a failure leaves -1 and the next call tries
        // again. Dividing by 1000 twice gives decimal megabytes: 4,096,000,000 bytes gives 4096.
        if (externalTotalMb == -1) {
            try {
                externalTotalMb = Long.valueOf(getExternalTotalBytes() / 1000L / 1000L).intValue();
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        return externalTotalMb;
    }

    private static int getDataAvailableMb() {
        try {
            Context context = SdkInfo.getInstance().getContext();
            long checkTime = (Long) PrefsUtils.getPref(context, StringDecoder.decodeString(""), 0L);
            long currentTime = System.currentTimeMillis();

            // Recomputes when more than 1800000 ms (30 minutes) have passed since the stored check
            // time, or on the first call in this process since the static value starts at -1;
            // otherwise the cached value is returned. A thrown error keeps the previous value,
            // which may be -1.
            if (currentTime - checkTime > 1800000L || dataAvailableMb == -1) {
                File dataDir = Environment.getDataDirectory();
                StatFs stat = new StatFs(dataDir.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                // Block math stays in long and only the megabyte result is narrowed to int:
                // 2,000,000 blocks of 4096 bytes is 8,192,000,000 bytes, giving 8192.
                dataAvailableMb = Long.valueOf(availableBlocks * blockSize / 1000L / 1000L).intValue();

                PrefsUtils.putPref(context, StringDecoder.decodeString(""), currentTime);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

        return dataAvailableMb;
    }

    private static long getExternalTotalBytes() {
        if (isExternalStorageMounted()) {
            File externalRoot;
            StatFs stat;
            long blockSize;
            int blockCount;

            try {
                externalRoot = Environment.getExternalStorageDirectory();
                stat = new StatFs(externalRoot.getPath());
                blockSize = (long) stat.getBlockSize();
                blockCount = stat.getBlockCount();
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }

            // blockCount is an int and is widened before multiplying so large volumes don't
            // overflow int; 0 is returned when storage isn't mounted or StatFs fails.
            return (long) blockCount * blockSize;
        } else {
            return 0L;
        }
    }

    private static int getDataTotalMb() {
        try {
            Context context = SdkInfo.getInstance().getContext();
            long checkTime = (Long) PrefsUtils.getPref(context, StringDecoder.decodeString(""), 0L);
            long currentTime = System.currentTimeMillis();

            // Same 30-minute refresh rule as getDataAvailableMb, with its own cached field.
            if (currentTime - checkTime > 1800000L || dataTotalMb == -1) {
                File dataDir = Environment.getDataDirectory();
                StatFs stat = new StatFs(dataDir.getPath());
                long blockSize = stat.getBlockSize();
                long blockCount = (long) stat.getBlockCount();
                dataTotalMb = Long.valueOf(blockSize * blockCount / 1000L / 1000L).intValue();

                PrefsUtils.putPref(context, StringDecoder.decodeString(""), currentTime);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

        return dataTotalMb;
    }

    private static boolean hasOver30MbFree() {
        return getExternalAvailableBytes() > 31457280L;
    }

    private static long getDataAvailableBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) stat.getBlockSize();
        long availableBlocks = (long) stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    private static int getExternalAvailableMb() {
        try {
            Context context = SdkInfo.getInstance().getContext();
            long checkTime = (Long) PrefsUtils.getPref(context, StringDecoder.decodeString(""), 0L);
            long currentTime = System.currentTimeMillis();

            // Built on getExternalAvailableBytes, so an unmounted volume caches 0 until the next
            // refresh.
            if (currentTime - checkTime > 1800000L || externalAvailableMb == -1) {
                externalAvailableMb = Long.valueOf(getExternalAvailableBytes() / 1000L / 1000L).intValue();
                PrefsUtils.putPref(context, StringDecoder.decodeString(""), currentTime);
            }
        } catch (Throwable e) {
            e.getMessage();
        }

        return externalAvailableMb;
    }

    private static long getInternalAvailableBytes(Context context) {
        long availableBytes = 0L;

        try {
            String dataDir = context.getFilesDir().getAbsolutePath();
            StatFs stat = new StatFs(dataDir);
            // restat refreshes the figures for the path before they are read; any exception leaves
            // the result at 0.
            stat.restat(dataDir);
            long blockSize = (long) stat.getBlockSize();
            long availableBlocks = (long) stat.getAvailableBlocks();
            availableBytes = availableBlocks * blockSize;
        } catch (Exception ignored) {
            ;
        }

        return availableBytes;
    }

    private static long getDataTotalBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) stat.getBlockSize();
        long blockCount = (long) stat.getBlockCount();
        return blockSize * blockCount;
    }

    private static long getExternalAvailableBytes() {
        if (isExternalStorageMounted()) {
            File externalRoot;
            StatFs stat;
            long blockSize;
            int availableBlocks;

            try {
                externalRoot = Environment.getExternalStorageDirectory();
                stat = new StatFs(externalRoot.getPath());
                blockSize = (long) stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }

            // Zero is returned when storage isn't mounted or StatFs fails, so threshold checks
            // against it report no space.
            return (long) availableBlocks * blockSize;
        } else {
            return 0L;
        }
    }

    public static boolean hasExternalSpaceAbove(long minimumBytes) {
        // Strictly greater: exactly minimumBytes free counts as not enough.
        return getExternalAvailableBytes() > minimumBytes;
    }

    public static boolean isExternalStorageMounted() {
        boolean mounted = false;

        try {
            String state = Environment.getExternalStorageState();
            // Any exception while reading the state is treated as not mounted.
            if (StringDecoder.decodeString("").equals(state)) {
                mounted = true;
            }
        } catch (Exception ignored) {
            ;
        }

        return mounted;
    }
}
