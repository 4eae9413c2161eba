/*
 * Provides file helpers for the SDK's on-disk storage: reading, writing, copying and moving files,
 * extracting zip archives into a directory, and measuring and pruning cache directories. Cache
 * upkeep runs off the calling thread. cleanExpiredCache posts a task that reads the app config,
 * trims the resource cache when it exceeds the configured size, and then removes files older than
 * the configured expiry. clearCacheFiles starts a thread that deletes the files in the temp
 * directory. Size checks rely on getDirectorySize recursing through getFileSize, and pruning
 * relies on listFilesRecursively feeding either deleteOldestHalf or an age filter. Most methods
 * catch their own exceptions and report failure through a return value (false, -1, null or an
 * error string) instead of throwing.
 */
package com.anythink.expressad.foundation.util;

import app.log.TextBuilders;

import android.text.TextUtils;

import app.strings.ReflectHelper;
import text.KeyBuilder;

import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.storage.PathKeys;
import com.anythink.expressad.foundation.storage.ResourceStore;
import com.anythink.expressad.foundation.storage.data.TextChecks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holder of static helpers with no instance state; the shared inputs are the configured paths from
 * ResourceStore, the SDK context from SdkInfo and the storage flags in StorageUtils.
 */
public final class FileUtils extends BaseFileUtils {
    public static final String SHARED_TEXT = ReflectHelper.decodeString("");
    public static final String EXTRA_TEXT = ReflectHelper.decodeString("");

    public static final String PUBLIC_TEXT = ReflectHelper.decodeString("");
    private static final String PRIVATE_TEXT = ReflectHelper.decodeString("");

    /**
     * Unit codes used by convertSize and getSizeInUnit; each step up divides the byte count by a
     * further 1024, and any other code yields 0.
     */
    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * Unix-style permission bits written as octal literals (leading zero); combine them with
     * bitwise OR, e.g. MODE_USER_READ | MODE_USER_WRITE gives 0600, and MODE_USER_ALL equals 0400
     * | 0200 | 0100.
     */
    public static final class FilePermissions {
        public static final int MODE_USER_ALL = 0700;
        public static final int MODE_GROUP_ALL = 0070;
        public static final int MODE_OTHER_ALL = 0007;
        public static final int MODE_USER_READ = 0400;
        public static final int MODE_USER_WRITE = 0200;
        public static final int MODE_USER_EXEC = 0100;
        public static final int MODE_GROUP_READ = 0040;
        public static final int MODE_GROUP_WRITE = 0020;
        public static final int MODE_GROUP_EXEC = 0010;
        public static final int MODE_OTHER_READ = 0004;
        public static final int MODE_OTHER_WRITE = 0002;
        public static final int MODE_OTHER_EXEC = 0001;
    }

    /**
     * Scales a byte count to the requested unit, formats it with a DecimalFormat pattern and
     * parses the text back, so the result keeps only the precision that pattern allows. For 1536
     * bytes and UNIT_KB the value before formatting is 1536 / 1024 = 1.5. An unknown unit falls
     * through the switch and returns 0.
     */
    private static double convertSize(long size, int unit) {
        DecimalFormat fileSizeFormat = new DecimalFormat(ReflectHelper.decodeString(""));
        switch (unit) {
            case UNIT_BYTE: {
                return Double.valueOf(fileSizeFormat.format((double) size)).doubleValue();
            }
            case UNIT_KB: {
                return Double.valueOf(fileSizeFormat.format(size / 1024D)).doubleValue();
            }
            case UNIT_MB: {
                return Double.valueOf(fileSizeFormat.format((size / 1024D) / 1024D)).doubleValue();
            }
            case UNIT_GB: {
                return Double.valueOf(fileSizeFormat.format(((size / 1024D) / 1024D) / 1024D)).doubleValue();
            }
        }
        return 0;
    }

    /**
     * Reads the file line by line and re-joins the lines with a newline after each, so a non-empty
     * result always ends in a newline and the line terminators stripped by readLine are replaced.
     * If the reader cannot be opened, the buffer is never created and null is returned; an error
     * part-way through returns whatever was read so far.
     */
    public static String readFileToString(File input) {
        BufferedReader reader = null;
        StringBuffer resultBuffer = null;
        try {
            reader = new BufferedReader(new FileReader(input));
            resultBuffer = new StringBuffer();
            String line;

            while ((line = reader.readLine()) != null) {
                resultBuffer.append(line + "\n");

            }
        } catch (IOException ioException) {
            ioException.printStackTrace();

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return resultBuffer != null ? resultBuffer.toString() : null;
    }

    /**
     * Extracts every entry of the zip at sourceZip under destinationDir and returns an empty
     * string on success. A thrown error returns its message. A null argument, a missing archive, a
     * null entry or an entry that fails the path checks returns a fixed decoded string instead.
     * Extraction stops at the first rejected entry, so files written before it stay on disk.
     */
    public static String unzip(String sourceZip, String destinationDir) {
        InputStream is = null;
        FileOutputStream fos = null;
        if ((sourceZip != null) && (destinationDir != null)) {
            // Makes destinationDir end with a fixed suffix before it serves as the prefix for
            // building output paths and for the canonical-path comparison below.
            if (!destinationDir.endsWith(ReflectHelper.decodeString(""))) {
                destinationDir = KeyBuilder.appendDecoded("", TextBuilders.newBuilder(destinationDir));
            }
            File sourceFile = new File(sourceZip);
            if (!sourceFile.exists()) {
                return ReflectHelper.decodeString("");
            }
            try {
                ZipFile zipFile = new ZipFile(sourceFile);
                Enumeration<?> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    if (entry == null) {

                        return ReflectHelper.decodeString("");
                    }

                    String filename = entry.getName();
                    // Empty names and names containing a fixed substring are rejected by throwing;
                    // the catch block below then returns the exception's message.
                    if (TextUtils.isEmpty(filename) || filename.contains(ReflectHelper.decodeString(""))) {
                        throw new Exception(ReflectHelper.decodeString(""));
                    }
                    File outputFile = new File(destinationDir + filename);
                    File tempFile = outputFile;
                    String cacheCanonicalPath = "";
                    // Resolving the canonical path collapses relative segments and links, so the
                    // startsWith test compares the real target location with destinationDir; if
                    // resolution fails, the path stays empty and the entry is rejected.
                    try {
                        cacheCanonicalPath = tempFile.getCanonicalPath();
                    } catch (IOException ignored) {
                    }
                    // Only extract entries whose canonical path passes the destination checks
                    if (!TextUtils.isEmpty(cacheCanonicalPath) && cacheCanonicalPath.startsWith(destinationDir) && !cacheCanonicalPath.startsWith(ReflectHelper.decodeString("")) &&
                            !cacheCanonicalPath.startsWith(ReflectHelper.decodeString("")) && !cacheCanonicalPath.contains(ReflectHelper.decodeString(""))) {
                        // Directory entries only create the folder and skip the copy loop.
                        if (entry.isDirectory()) {
                            outputFile.mkdirs();
                            continue;
                        }
                        // Parent folders are created first because a file entry can come without a
                        // preceding entry for its directory.
                        if (!outputFile.getParentFile().exists()) {
                            outputFile.getParentFile().mkdirs();
                        }
                        fos = new FileOutputStream(outputFile);
                        is = zipFile.getInputStream(entry);
                        // Copies in 1 KB chunks until read returns -1 at the end of the entry.
                        byte[] buffer = new byte[1024];
                        int readBytes;
                        while ((readBytes = is.read(buffer, 0, 1024)) != -1) {
                            fos.write(buffer, 0, readBytes);
                            fos.flush();
                        }


                    } else {

                        return ReflectHelper.decodeString("");
                    }
                }
                // Reached only when every entry passed the checks; the empty string tells the
                // caller the extraction succeeded.
                zipFile.close();
                return "";
            } catch (Throwable e) {
                if (ExpressConstants.enableFeature) {
                    e.printStackTrace();
                }
                return e.getMessage();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return ReflectHelper.decodeString("");
    }

    public static void clearCacheFiles() {
        // Starts a new thread on each call, so the caller is not blocked and several calls can run
        // at once. Nothing happens until SdkInfo has a context, and only plain files directly
        // inside the temp directory are deleted; subdirectories and their contents stay.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (SdkInfo.getInstance().getContext() != null) {
                        String cachePath = ResourceStore.getPath(PathKeys.TEMP_FILES);
                        try {
                            File file = new File(cachePath);
                            if (file.exists() && file.isDirectory()) {
                                File[] files = FileUtils.listFiles(cachePath);
                                for (File f : files) {
                                    if (f.exists() && f.isFile()) {
                                        f.delete();
                                    }
                                }
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                } catch (Exception e2) {
                    if (ExpressConstants.enableFeature) {
                        e2.printStackTrace();
                        return;
                    }
                    return;
                }
            }
        }).start();
    }

    /**
     * Walks the resource cache recursively (hidden files are excluded by listFilesRecursively) and
     * deletes each plain file whose last-modified time in milliseconds is before timestamp. Any
     * error, including a missing cache directory, is swallowed and the remaining files are left.
     */
    public static void deleteFilesOlderThan(long timestamp) {
        try {
            String cachePath = ResourceStore.getPath(PathKeys.RESOURCE_CACHE);
            File inputDir = new File(cachePath);
            ArrayList<File> allFiles = listFilesRecursively(inputDir);
            for (File file : allFiles) {
                if (file.lastModified() < timestamp && file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Compares the total bytes under directoryPath with maxSizeMB converted to bytes, e.g. 50 MB
     * gives 50 * 1024 * 1024 = 52,428,800. When the limit is exceeded, it removes about the oldest
     * half of the files through deleteOldestHalf. It trims once per call and does not re-check the
     * size afterwards.
     */
    public static void trimDirectory(String directoryPath, int maxSizeMB) {
        File file = new File(directoryPath);
        try {
            if (getDirectorySize(file) > maxSizeMB * 1024 * 1024) {
                deleteOldestHalf(directoryPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
    }

    /**
     * True only for a non-empty path naming an existing regular file with at least one byte;
     * length() is 0 for a missing file, so such paths return false.
     */
    public static boolean isFileNotEmpty(String filePath) {
        if (TextChecks.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.length() > 0 && file.isFile();
    }

    /**
     * Moves a file by copying and then deleting. It needs mounted external storage and free space
     * above the source file's length, and the source is removed only when copyFile reports 0. On
     * any failed condition or exception the source is kept and false is returned.
     */
    private static boolean moveFile(String sourceDir, String destDir, String fileName) {
        try {
            if (StorageUtils.isExternalStorageMounted()) {
                String sourcePath = sourceDir + java.io.File.separator + fileName;
                File sourceFile = new File(sourcePath);
                if (sourceFile.exists() && sourceFile.isFile()) {
                    long bytesNeeded = sourceFile.length();
                    if (StorageUtils.hasExternalSpaceAbove(bytesNeeded)) {
                        File targetDirectory = new File(destDir);
                        if (!targetDirectory.exists()) {
                            targetDirectory.mkdirs();
                        }
                        String targetPath = destDir + java.io.File.separator + fileName;
                        int copyResult = copyFile(sourcePath, targetPath);
                        if (sourceFile.exists() && copyResult == 0) {
                            sourceFile.delete();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Writes the whole array to file, replacing any existing content; missing parent folders are
     * created only when the file does not exist yet. Returns false on any exception, including a
     * null file or null data.
     */
    public static boolean writeBytes(byte[] data, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            if (file.getParentFile() != null && !file.exists()) {
                file.getParentFile().mkdirs();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies the same unit conversion as convertSize to the size of path: directories are summed
     * recursively and anything else is measured by getFileSize, which creates a missing path as an
     * empty file. A size error leaves 0, and an unknown unit returns 0.0.
     */
    private static double getSizeInUnit(String path, int unit) {
        File f = new File(path);
        long size = 0;
        try {
            if (f.isDirectory()) {
                size = getDirectorySize(f);
            } else {
                size = getFileSize(f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DecimalFormat fileSizeFormat = new DecimalFormat(ReflectHelper.decodeString(""));
        double convertedSize = 0.0;
        switch (unit) {
            case UNIT_BYTE: {
                convertedSize = Double.valueOf(fileSizeFormat.format((double) size));
                break;
            }
            case UNIT_KB: {
                convertedSize = Double.valueOf(fileSizeFormat.format(size / 1024D));
                break;
            }
            case UNIT_MB: {
                convertedSize = Double.valueOf(fileSizeFormat.format((size / 1024D) / 1024D));
                break;
            }
            case UNIT_GB: {
                convertedSize = Double.valueOf(fileSizeFormat.format(((size / 1024D) / 1024D) / 1024D));
                break;
            }
        }
        return convertedSize;
    }

    /**
     * Returns 0 when the bytes were copied and the destination exists as a regular file, and -1
     * otherwise. The copy is refused outright while StorageUtils.storagePermissionGranted is
     * false, and an existing destination is truncated and overwritten.
     */
    private static int copyFile(String srcPath, String dstPath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            if (!StorageUtils.storagePermissionGranted) {
                return -1;
            }
            inputStream = new FileInputStream(srcPath);
            outputStream = new FileOutputStream(dstPath);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            File f = new File(dstPath);
            if (f.exists() && f.isFile()) {
                return 0;
            }
        } catch (Exception ex) {
            return -1;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * Picks the band for the byte count: under 1024 bytes, under 1,048,576 (1 MB), under
     * 1,073,741,824 (1 GB), or GB, and appends a fixed suffix for that band. For 1,572,864 bytes
     * the MB band applies, and the value before formatting is 1,572,864 / 1024 / 1024 = 1.5. Zero
     * returns a fixed string without formatting.
     */
    private static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat(ReflectHelper.decodeString(""));
        String sizeStr = ReflectHelper.decodeString("");
        if (bytes == 0) {
            return sizeStr;
        } else if (bytes < 1024L) {
            sizeStr = df.format((double) bytes) + ReflectHelper.decodeString("");
        } else if (bytes < 1048576L) {
            sizeStr = df.format((double) bytes / 1024D) + ReflectHelper.decodeString("");
        } else if (bytes < 1073741824L) {
            sizeStr = df.format(((double) bytes / 1024D) / 1024D) + ReflectHelper.decodeString("");
        } else {
            sizeStr = df.format((((double) bytes / 1024D) / 1024D) / 1024D) + ReflectHelper.decodeString("");
        }
        return sizeStr;
    }

    /**
     * Deletes files directly and directories depth-first, children before the folder, because
     * File.delete fails on a non-empty directory. Returns an empty string, or the message of an
     * exception thrown at this level. The results of nested calls are ignored, so a failure deeper
     * in the tree is not reported. A path that is neither a file nor a directory is left alone.
     */
    public static String deleteRecursively(File dir) {
        String error = "";
        try {
            if (dir.isFile()) {
                dir.delete();
                return "";
            }
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    dir.delete();
                } else {
                    for (File file : files) {
                        deleteRecursively(file);
                    }
                    dir.delete();
                }
            }
        } catch (Exception e) {
            error = e.getMessage();
        }
        return error;
    }

    public static void cleanExpiredCache() {
        // Posts the cache upkeep to ThreadDispatcher so it runs off the caller. It uses the stored
        // app config, or one built by createAppConfig when none is loaded. It then trims the
        // resource cache to its size limit before deleting files older than the expiry; with an
        // expiry of 3600 seconds, the cutoff is now minus 3,600,000 ms.
        ThreadDispatcher.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                try {
                    ConfigManager.getInstance();
                    SdkInfo.getInstance().getAppId();
                    AdConfig appConfig = ConfigManager.getAppConfig();
                    if (appConfig == null) {
                        ConfigManager.getInstance();
                        appConfig = ConfigManager.createAppConfig();
                    }
                    FileUtils.trimDirectory(ResourceStore.getPath(PathKeys.RESOURCE_CACHE), appConfig.getCacheSizeLimitMb());
                    int expirationTime = appConfig.getCacheExpirySeconds();
                    FileUtils.deleteFilesOlderThan(System.currentTimeMillis() - (expirationTime * 1000));
                    return;
                } catch (Exception e) {
                    if (ExpressConstants.enableFeature) {
                        e.printStackTrace();
                        return;
                    }
                    return;
                }
            }
        });
    }

    /**
     * Returns the entries of dirPath, or null when the path does not exist or an exception occurs;
     * File.listFiles also returns null for a path that is not a directory, so callers have to
     * handle null.
     */
    public static File[] listFiles(String dirPath) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                return null;
            }
            File[] files = dir.listFiles();
            return files;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Measures a file through FileInputStream.available(), used here as the file's byte length. A
     * missing file is created empty and reports 0, so measuring can change the disk; errors also
     * yield 0.
     */
    private static long getFileSize(File file) {
        long size = 0;
        FileInputStream fis = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                size = fis.available();
            } else {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception eee) {
                    eee.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Removes each top-level entry of path whose last change is older than the threshold, together
     * with a companion file at path plus a fixed suffix. The threshold is 24 * 60 * 1000 =
     * 1,440,000 ms, which is 24 minutes. All errors are swallowed.
     */
    public static void deleteStaleFiles(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            long expirationThreshold = 24 * 60 * 1000;
            File tempDir = new File(path);
            if (tempDir.exists() && tempDir.isDirectory()) {
                long currentTime = System.currentTimeMillis();
                File[] tempFiles = tempDir.listFiles();
                if (tempFiles != null) {
                    for (File tempFile : tempFiles) {
                        // An entry qualifies when lastModified + 1,440,000 falls before the time
                        // read once before the loop.
                        if (tempFile.lastModified() + expirationThreshold < currentTime) {
                            deleteRecursively(tempFile);
                            try {
                                // The companion path does not depend on the entry, so it is
                                // checked again for every stale entry; after it is deleted once,
                                // the exists test fails.
                                File tempCacheFile = new File(new StringBuilder().append(path).append(ReflectHelper.decodeString("")).toString());
                                if (tempCacheFile.exists() && tempCacheFile.isFile()) {
                                    deleteRecursively(tempCacheFile);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same rule as trimDirectory: when the directory's total bytes exceed
     * maxCacheSizeMB * 1,048,576, the oldest files are pruned by deleteOldestHalf; errors are
     * swallowed.
     */
    private static void trimCache(String cacheDir, int maxCacheSizeMB) {
        File directory = new File(cacheDir);
        try {
            if (getDirectorySize(directory) > maxCacheSizeMB * 1024 * 1024) {
                deleteOldestHalf(cacheDir);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable th) {
        }
    }

    /**
     * Searches depth-first for a regular file named exactly searchFileName anywhere under
     * directoryPath, recursing into every entry that is not a file. Null or empty arguments, a
     * non-directory or an empty listing give false, and the first match ends the search with true.
     */
    private static boolean hasFileNamed(String directoryPath, String searchFileName) {
        try {
            File[] files;
            if (!(directoryPath == null || TextUtils.isEmpty(directoryPath) || searchFileName == null || TextUtils.isEmpty(searchFileName))) {
                File dir = new File(directoryPath);
                if (dir.isDirectory()) {
                    if (!(dir.listFiles() == null || dir.listFiles().length <= 0 || (files = dir.listFiles()) == null)) {
                        for (File file : files) {
                            if (!file.isFile()) {
                                if (hasFileNamed(file.getAbsolutePath(), searchFileName)) {
                                    return true;
                                }
                            } else if (searchFileName.equals(file.getName())) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sums getFileSize over every file under dir, recursing into subdirectories; a dir that lists
     * as null, such as a missing one, counts as 0.
     */
    private static long getDirectorySize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getDirectorySize(files[i]);
                } else {
                    size += getFileSize(files[i]);
                }
            }
        }
        return size;
    }

    /**
     * Trims the url, passes it through UrlUtils.getPath2 and returns SdkManager.encode of that
     * result; null or empty input returns an empty string without calling either.
     */
    public static String hashString(String url) {
        if (!TextUtils.isEmpty(url)) {
            return SdkManager.encode(UrlUtils.getPath2(url.trim()));
        }
        return "";
    }

    /**
     * Looks up a class and a static method with parameters (String, int, int, int) by reflection
     * and calls it with className, code_type and -1 for the last two. Returns true when the call
     * completes and false for each listed reflection failure; other runtime exceptions propagate.
     */
    private static boolean invokeStaticWithArgs(String className, int code_type) {
        try {
            Class<?> clazz = Class.forName(ReflectHelper.decodeString(""));
            Method method = clazz.getMethod(ReflectHelper.decodeString(""), String.class, int.class, int.class, int.class);
            method.invoke(null, className, code_type, -1, -1);
            return true;
        } catch (ClassNotFoundException e) {

            return false;
        } catch (NoSuchMethodException e) {

            return false;
        } catch (IllegalArgumentException e) {

            return false;
        } catch (IllegalAccessException e) {

            return false;
        } catch (InvocationTargetException e) {

            return false;
        }
    }

    /**
     * Measures path the same way as getSizeInUnit, then formats it with the same size bands as
     * formatSize.
     */
    private static String formatDirectorySize(String path) {
        File f = new File(path);
        long size = 0;
        try {
            if (f.isDirectory()) {
                size = getDirectorySize(f);
            } else {
                size = getFileSize(f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DecimalFormat fileSizeFormat = new DecimalFormat(ReflectHelper.decodeString(""));
        String fileSizeStr = ReflectHelper.decodeString("");
        if (size == 0) {
            return fileSizeStr;
        } else if (size < 1024L) {
            fileSizeStr = fileSizeFormat.format((double) size) + ReflectHelper.decodeString("");
        } else if (size < 1048576L) {
            fileSizeStr = fileSizeFormat.format((double) size / 1024D) + ReflectHelper.decodeString("");
        } else if (size < 1073741824L) {
            fileSizeStr = fileSizeFormat.format(((double) size / 1024D) / 1024D) + ReflectHelper.decodeString("");
        } else {
            fileSizeStr = fileSizeFormat.format((((double) size / 1024D) / 1024D) / 1024D) + ReflectHelper.decodeString("");
        }
        return fileSizeStr;
    }

    /**
     * Collects every plain file under directory, depth-first. The filter keeps all non-hidden
     * entries and also hidden directories, so hidden files are skipped while files inside hidden
     * folders are still found. If the listing is null, as for a missing directory, the loop throws
     * and the exception reaches the caller.
     */
    private static ArrayList<File> listFilesRecursively(File directory) {
        ArrayList<File> filesList = new ArrayList<>();
        File[] files = directory.listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                if (file.isHidden()) {
                    return file.isDirectory();
                }
                return true;
            }
        });
        for (File file : files) {
            if (!file.isDirectory()) {
                filesList.add(file);
            } else {
                filesList.addAll(listFilesRecursively(file));
            }
        }
        return filesList;
    }

    /**
     * Sorts the files oldest first by lastModified and deletes those before index (size - 1) / 2.
     * With 10 files the bound is 4, so indices 0 to 3 are deleted. Any error ends the pass
     * silently.
     */
    private static void deleteOldestHalf(String cacheDirectoryPath) {
        try {
            ArrayList<File> filesToDelete = listFilesRecursively(new File(cacheDirectoryPath));
            Collections.sort(filesToDelete, new Comparator<File>() {
                @Override
                public final boolean equals(Object paramObject) {
                    return true;
                }

                @Override
                public final int compare(File param1File1, File param1File2) {
                    // Returns only the sign of the difference, because a long difference cannot be
                    // returned as an int without overflow.
                    long diff = param1File1.lastModified() - param1File2.lastModified();
                    return (diff > 0) ? 1 : ((diff == 0) ? 0 : -1);
                }
            });
            int middle = (filesToDelete.size() - 1) / 2;
            for (int index = 0; index < middle; index++) {
                File file = filesToDelete.get(index);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Does the same work as clearCacheFiles synchronously, for any folder: it deletes plain files
     * directly inside it and leaves subfolders. A null listing throws and is caught.
     */
    private static void clearDirectory(String folderPath) {
        try {
            File directory = new File(folderPath);
            if (directory.exists() && directory.isDirectory()) {
                File[] files = listFiles(folderPath);
                for (File file : files) {
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
