/*
 * Picks a writable directory for SDK files and offers small file helpers. getCacheDir tries the
 * app-specific external files directory first. Next it tries a folder named after the package at
 * the external storage root, but only when a permission checked at runtime is granted and more
 * than 30 MiB are free. Otherwise it uses internal storage, and checkDirWritable probes the first
 * two candidates. The other helpers read text, write bytes and add up file sizes recursively, and
 * they catch errors, returning null, false or 0 instead.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import app.strings.ReflectHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

public final class FileUtil {

    /**
     * Returns free external bytes as available blocks times block size, e.g. 7,500 blocks of 4,096
     * bytes give 30,720,000. It yields 0 when the decoded state check fails, the permission is
     * missing, or StatFs throws; Errors are swallowed too, so callers read 0 as no usable space.
     */
    private static long getAvailableMemory(Context context) {
        if (ReflectHelper.decodeString("").equals(android.os.Environment.getExternalStorageState()) && FileUtil.hasStoragePermission(context)) {
            File path;
            StatFs stat;
            long blockSize;
            long availableBlocks;
            try {
                path = android.os.Environment.getExternalStorageDirectory();
                stat = new StatFs(path.getPath());
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
                return availableBlocks * blockSize;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
            }
        }
        return 0L;
    }

    private static boolean isEnoughMemory(Context context) {

        long current = getAvailableMemory(context);
        // The threshold is 30 MiB, which is 31,457,280 bytes and fits in an int, and the
        // comparison is strict. The 30,720,000 bytes above fail it, and so does the 0 returned on
        // any failure.
        return current > (1024 * 1024 * 30);
    }

    /**
     * Does not return null: either it returns one of the three candidates or it throws while
     * reading the internal files dir.
     */
    public static File getCacheDir(Context context) {
        File cacheLocation = null;
        try {
            File externalCacheDir = context.getExternalFilesDir(null);
            if (externalCacheDir != null) {
                cacheLocation = checkDirWritable(externalCacheDir);
                if (cacheLocation != null) {
                    return cacheLocation;
                }
            }
        } catch (Throwable e) {
        }
        // Any Throwable from the first probe is ignored. This candidate is the external root plus
        // a separator plus the package name, e.g. package a.b gives <root>/a.b. The probe runs
        // before the space check, so the folder may already exist even when the low free space
        // discards it.
        if (cacheLocation == null && hasStoragePermission(context)) {
            String cacheDirectoryName = File.separator + context.getPackageName();
            cacheLocation = checkDirWritable(new File(android.os.Environment.getExternalStorageDirectory().getPath() + cacheDirectoryName));
            if (!isEnoughMemory(context)) {
                cacheLocation = null;
            }
        }
        // The internal files directory is used without a writability probe.
        if (cacheLocation == null) {
            cacheLocation = new File(context.getFilesDir().getAbsoluteFile().getAbsolutePath());
        }
        return cacheLocation;
    }

    /**
     * Appends "\n" after every line, so the result ends with a newline even when the file did not,
     * and CRLF endings become LF. It returns null only when opening the file fails, because
     * builder is created after the reader.
     */
    public static String readTextFile(File txtFile) {
        BufferedReader br = null;
        StringBuffer builder = null;
        try {
            br = new BufferedReader(new FileReader(txtFile));
            builder = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        // on a read error the text read so far is returned
        if (builder != null) {
            return builder.toString();
        }
        return null;
    }

    /**
     * Tests writability by creating a randomly named subdirectory with mkdirs, which also creates
     * dir and any missing parents. On success the probe is deleted and dir's absolute path is
     * returned; otherwise the result is null.
     */
    private static File checkDirWritable(File dir) {
        File checkTestFile = new File(dir, "" + UUID.randomUUID());
        // An entry with the same name is removed first because mkdirs returns false for a path
        // that already exists.
        if (checkTestFile.exists()) {
            checkTestFile.delete();
        }
        boolean[] isDirCreatedAndWriteable = new boolean[2];
        isDirCreatedAndWriteable[1] = checkTestFile.mkdirs();
        File result = null;
        if (isDirCreatedAndWriteable[1]) {
            checkTestFile.delete();
            result = dir.getAbsoluteFile();
        }
        return result;
    }

    private static String hashKey(String key) {
        return Md5Util.md5(key);
    }

    /**
     * Checks a permission whose name is decoded at runtime against this package. A null context or
     * any exception yields false.
     */
    private static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        }
        boolean hasPermission = false;
        int perm;
        try {
            perm = context.getPackageManager().checkPermission(
                    ReflectHelper.decodeString(""), context.getPackageName());
            if (perm == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    /**
     * A missing path is created as an empty file and reported as 0. Otherwise the size is the
     * count from FileInputStream.available(), or 0 if an exception occurs.
     */
    private static long getFileSize(File file) {

        long size = 0;
        FileInputStream fis = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
                return size;
            }
            fis = new FileInputStream(file);
            size = fis.available();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Recursively sums regular files, e.g. a 100-byte file plus a subfolder holding 50 bytes gives
     * 150. listFiles returns null for non-directories or I/O errors, and those count as 0.
     */
    private static long getDirectorySize(File dir) {

        long length = 0;
        File[] filelist = dir.listFiles();
        if (filelist != null) {
            for (int i = 0; i < filelist.length; i++) {
                if (filelist[i].isDirectory()) {
                    length += getDirectorySize(filelist[i]);
                } else {
                    length += getFileSize(filelist[i]);
                }
            }
        }
        return length;
    }

    /**
     * Parent directories are created only when the target does not exist yet. FileOutputStream
     * truncates, so old content is replaced. After the return true the finally block still closes
     * the stream. Any exception gives false.
     */
    public static boolean writeBytesToFile(byte[] content, File localFile) {
        FileOutputStream fos = null;
        try {
            if (localFile.getParentFile() != null && !localFile.exists()) {
                localFile.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(localFile);
            fos.write(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Gives 0 for a null or empty path, a missing path, or any Throwable during measuring, since
     * size is assigned only after the helper returns.
     */
    public static long getPathSize(String path) {

        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        long size = 0;
        try {
            if (file.isDirectory()) {
                size = getDirectorySize(file);
            } else {
                size = getFileSize(file);
            }
        } catch (Throwable e) {

        }
        return size;
    }

    private static boolean isExternalStorageReady() {
        return ReflectHelper.decodeString("").equals(Environment.getExternalStorageState());
    }
}
