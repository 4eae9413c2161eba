/*
 * Helpers for files under the app cache directory: building per-process cache paths, touching,
 * reading, listing by age and deleting. getCacheFile and getCacheSubdir build a path under
 * Context.getCacheDir(), optionally prefixed with the name from getProcessName, and create the
 * directory when it is missing. touchFile updates a modification time and falls back to
 * rewriteLastByte, and for empty files to recreateFile, when setLastModified fails.
 * deleteRecursively and readFileBytes swallow errors, signalling failure only by leaving files in
 * place or returning null.
 */
package com.bytedance.sdk.component.utils;

import app.text.MiscUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.strings.ReflectHelper;

public class CallContext {
    // Rewrites the last byte in place so the file's modification time changes
    private static void rewriteLastByte(File file) throws IOException {
        long length = file.length();
        // An empty file has no last byte to rewrite, so it is deleted and created again instead,
        // which also gives it a fresh timestamp.
        if (length == 0) {
            recreateFile(file);
            return;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, ReflectHelper.decodeString(""));
            // The same byte is read and written back at the same offset, so content is unchanged
            // but the write counts as a modification; for a 10-byte file both seeks go to offset
            // 9.
            long j = length - 1;
            randomAccessFile.seek(j);
            byte readByte = randomAccessFile.readByte();
            randomAccessFile.seek(j);
            randomAccessFile.write(readByte);
        } catch (Throwable th) {
            // On any failure the file is closed and the method returns without throwing, so
            // touchFile cannot tell that the rewrite failed.
            if (randomAccessFile != null) {
                randomAccessFile.close();
                return;
            }
            return;
        }
        randomAccessFile.close();
    }

    private static void recreateFile(File file) throws IOException {
        // Short-circuits: if delete fails, createNewFile is not tried; either failure throws an
        // IOException naming the file.
        if (!file.delete() || !file.createNewFile()) {
            throw new IOException(ReflectHelper.decodeString("").concat(String.valueOf(file)));
        }
    }

    public static void touchFile(File file) throws IOException {
        // A missing file is left alone; this method never creates one.
        if (file.exists()) {
            Logger2.log(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            long currentTimeMillis = System.currentTimeMillis();
            // Fall back to rewriting the content when setLastModified fails
            if (!file.setLastModified(currentTimeMillis)) {
                rewriteLastByte(file);
                // Even when the timestamp is still older than the time taken before the rewrite,
                // the method returns normally without signalling it.
                if (file.lastModified() < currentTimeMillis) {
                    ReflectHelper.decodeString("");
                    new Date(file.lastModified()).toString();
                    ReflectHelper.decodeString("");
                    file.getAbsolutePath();
                }
            }
        }
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            try {
                file.delete();
                return;
            } catch (Throwable unused) {
                return;
            }
        }
        // Files are deleted and subdirectories recurse before the directory itself is deleted
        // last, because File.delete fails on a non-empty directory; swallowed errors leave any
        // remaining entries in place.
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    deleteRecursively(file2);
                } else {
                    try {
                        file2.delete();
                    } catch (Throwable unused2) {
                    }
                }
            }
        }
        try {
            file.delete();
        } catch (Throwable unused3) {
        }
    }

    /**
     * Returns null for a null context or when no cache directory is available.
     */
    private static String getCachePath(Context context) {
        if (context == null) {
            return null;
        }
        File cacheDir = context.getCacheDir();
        return cacheDir == null ? null : cacheDir.getPath();
    }

    public static File getCacheFile(Context context, boolean z, String str, String str2) {
        String cachePath = getCachePath(context);
        // With z set, the directory name is prefixed by the process name plus a decoded string, so
        // each process gets its own directory.
        if (z) {
            str = getProcessName(context) + ReflectHelper.decodeString("") + str;
        }
        // Adds a separator when missing, so /data/cache becomes /data/cache/ before the name is
        // appended.
        if (cachePath != null && !cachePath.endsWith(File.separator)) {
            cachePath = MiscUtils.concat(cachePath, File.separator);
        }
        String concat = MiscUtils.concat(cachePath, str);
        File file = new File(concat);
        // Only the parent directory is created; the returned file itself is not.
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(concat, str2);
    }

    public static File getCacheSubdir(Context context, boolean z, String str) {
        // Unlike getCacheFile, this requires a non-null context and cache directory, and returns
        // the directory rather than a file inside it.
        String cachePath = context.getCacheDir().getAbsolutePath();
        if (z) {
            str = getProcessName(context) + ReflectHelper.decodeString("") + str;
        }
        if (cachePath != null && !cachePath.endsWith(File.separator)) {
            cachePath = MiscUtils.concat(cachePath, File.separator);
        }
        String concat = MiscUtils.concat(cachePath, str);
        File file = new File(concat);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String getProcessName(Context context) {
        String cfe = ProcessNames.getProcessName(context);
        // The name is returned unchanged when empty or when it lacks the decoded substring;
        // otherwise every occurrence is replaced.
        return (TextUtils.isEmpty(cfe) || !cfe.contains(ReflectHelper.decodeString(""))) ? cfe : cfe.replace(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
    }

    public static List<File> listFilesSorted(File file) {
        // When listFiles returns null the result is an empty mutable list; otherwise it is a
        // fixed-size list backed by the array, sorted oldest first.
        List<File> linkedList = new LinkedList<>();
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            linkedList = Arrays.asList(listFiles);
            Collections.sort(linkedList, new LastModifiedComparator());
        }
        return linkedList;
    }

    public static byte[] readFileBytes(File file) {
        FileInputStream fileInputStream = null;
        // Null is returned for missing, unreadable, non-regular or empty files and on any error,
        // so callers cannot tell an empty file from a failure.
        if (file == null || !file.isFile() || !file.exists() || !file.canRead() || file.length() <= 0) {
            return null;
        }
        try {
            try {
                Long valueOf = Long.valueOf(file.length());
                fileInputStream = new FileInputStream(file);
                // The buffer is sized from length as an int, and one read must fill it completely:
                // a 100-byte file whose read returns 64 yields null.
                byte[] bArr = new byte[valueOf.intValue()];
                if (fileInputStream.read(bArr) != valueOf.longValue()) {
                    return null;
                }
                return bArr;
            } catch (Throwable unused) {
                return null;
            }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Throwable unused2) {
                }
            }
        }
    }

    /**
     * Orders files by last-modified time ascending with equal times comparing as 0; compareLong
     * uses comparisons rather than subtraction, so large differences cannot overflow into a wrong
     * sign.
     */
    public static final class LastModifiedComparator implements Comparator<File> {
        private LastModifiedComparator() {
        }

        private int compareLong(long j, long j2) {
            if (j < j2) {
                return -1;
            }
            return j == j2 ? 0 : 1;
        }

        public int compareLastModified(File file, File file2) {
            return compareLong(file.lastModified(), file2.lastModified());
        }

        @Override
        public int compare(File file, File file2) {
            return compareLastModified(file, file2);
        }
    }
}
