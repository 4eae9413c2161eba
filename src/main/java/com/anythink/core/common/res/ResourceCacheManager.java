/*
 * Stores downloaded ad resources and temporary files under the app's cache directory. A numeric
 * type picks a subdirectory through getDirPath. Types other than 4 go through one DiskLruCache per
 * type, opened lazily with a size limit from SdkCore and kept in diskCaches, while type 4 reads
 * plain files at getFilePath. Temp files are named from the placement id and the ad id;
 * writeTempFile, getTempFile and deleteTempFile build that name the same way, so a change to one
 * must be made in all three. Cleanup methods delete files by age, and getInstance shares one
 * instance.
 */
package com.anythink.core.common.res;

import app.text.MiscUtils;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.StringDecoder;

public class ResourceCacheManager {
    public static final String cacheKeyPrefix = StringDecoder.decodeString("");
    private static final String defaultDir = StringDecoder.decodeString("");
    private static final String tempDir = StringDecoder.decodeString("");
    private static final String typeFourDir = StringDecoder.decodeString("");
    private static final String typeOneDir = StringDecoder.decodeString("");
    private static final String typeThreeDir = StringDecoder.decodeString("");
    private static volatile ResourceCacheManager instance;
    /**
     * 172800000 ms is 2 days, the same age that deleteExpiredFiles uses.
     */
    public final long expireTimeMillis = 172800000;
    private Context context;
    private File cacheDir;
    /**
     * One cache per resource type, filled by openDiskCache; a type whose open failed has no entry
     * here and is retried on the next call.
     */
    public ConcurrentHashMap<Integer, DiskLruCache> diskCaches = new ConcurrentHashMap<>();

    private final String simpleName = getClass().getSimpleName();

    private ResourceCacheManager(Context context2) {
        // The application context is stored instead of the caller's context, so the singleton does
        // not hold on to an Activity.
        this.context = context2.getApplicationContext();
        this.cacheDir = FileUtil.getCacheDir(this.context);
    }

    /**
     * Synchronized so that two threads asking for the same type cannot open two caches on one
     * directory. On failure the error is printed only in debug mode, and null is returned.
     */
    private synchronized DiskLruCache openDiskCache(int i, File file) {
        DiskLruCache diskLruCache;
        diskLruCache = this.diskCaches.get(Integer.valueOf(i));
        if (diskLruCache == null) {
            try {
                diskLruCache = DiskLruCache.open(file, SdkCore.getInstance().getDatabaseSizeLimit(i));
                this.diskCaches.put(Integer.valueOf(i), diskLruCache);
            } catch (Throwable th) {
                if (SdkCore.getInstance().isDebugMode()) {
                    StringDecoder.decodeString("");
                    th.printStackTrace();
                }
            }
        }
        return diskLruCache;
    }

    /**
     * Double-checked locking on the volatile field: only the first call's context is used, and
     * later contexts are ignored.
     */
    public static ResourceCacheManager getInstance(Context context2) {
        if (instance == null) {
            synchronized (ResourceCacheManager.class) {
                if (instance == null) {
                    instance = new ResourceCacheManager(context2);
                }
            }
        }
        return instance;
    }

    /**
     * Type 4 opens the file directly and gives null if it cannot be opened. Other types create the
     * directory, open its DiskLruCache and return the snapshot stream for key str; the result is
     * null when the cache, the entry or the stream is missing, or when any read fails.
     */
    public final FileInputStream getInputStream(int i, String str) {
        if (i != 4) {
            String dirPath = getDirPath(i);
            if (TextUtils.isEmpty(dirPath)) {
                return null;
            }
            File file = new File(dirPath);
            file.mkdirs();
            DiskLruCache openDiskCache = openDiskCache(i, file);
            if (openDiskCache == null) {
                return null;
            }
            try {
                DiskLruCache.Snapshot snapshot = openDiskCache.get(str);
                if (snapshot == null) {
                    return null;
                }
                InputStream inputStream = snapshot.getInputStream();
                if (inputStream != null) {
                    // The cast needs the snapshot stream to be a FileInputStream; any other type
                    // throws ClassCastException, which the catch below turns into null.
                    return (FileInputStream) inputStream;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try {
                return new FileInputStream(new File(getFilePath(4, str)));
            } catch (Throwable th) {
                return null;
            }
        }
    }

    public final String getCacheDir() {
        return this.cacheDir.getAbsolutePath();
    }

    /**
     * Types 1, 3 and 4 have their own subdirectory, and every other type falls back to the default
     * one. The result is always an absolute path under cacheDir.
     */
    public final String getDirPath(int i) {
        String str = defaultDir;
        if (i != 1) {
            if (i != 3) {
                if (i == 4) {
                    str = typeFourDir;
                }
            } else {
                str = typeThreeDir;
            }
        } else {
            str = typeOneDir;
        }
        return new File(this.cacheDir, str).getAbsolutePath();
    }

    /**
     * Returns the temp file for this placement and ad only if it already exists, otherwise null.
     */
    public final File getTempFile(PlacementInfo placementInfo, AdInfo2 adInfo2) {
        String str = placementInfo.id + StringDecoder.decodeString("") + adInfo2.getId() + StringDecoder.decodeString("");
        File file = new File(new File(this.cacheDir, tempDir), str);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Mirrors getFilePath: type 4 uses the bare name and other types add a suffix. An empty name
     * is answered false before any path is built.
     */
    public final boolean isCached(int i, String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = i != 4 ? new File(getDirPath(i) + File.separator + str + StringDecoder.decodeString("")) : new File(MiscUtils.appendToString(new StringBuilder().append(getDirPath(i)), File.separator, str));
        return file.exists();
    }

    public final void deleteOldTempFiles() {
        try {
            File file = new File(this.cacheDir, tempDir);
            if (!file.exists()) {
                return;
            }
            // listFiles gives null when the path cannot be listed, so that case is skipped. Errors
            // on single files are ignored, so one failure does not stop the sweep.
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file2 : listFiles) {
                    try {
                        // temp files older than one day are removed
                        if (file2.isFile() && System.currentTimeMillis() - file2.lastModified() > 86400000) {
                            file2.delete();
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        } catch (Throwable th2) {
        }
    }

    /**
     * Cleans the type-1 directory only once its size passes 1.5 times the type-1 limit, and then
     * deletes every file last modified more than 2 days ago. Example: a limit of 100 starts
     * cleanup at sizes above 150, and if all files are recent nothing is deleted.
     */
    public static void deleteExpiredFiles() {
        try {
            long databaseSizeLimit = SdkCore.getInstance().getDatabaseSizeLimit(1);
            String dirPath = getInstance(SdkCore.getInstance().getAppContext()).getDirPath(1);
            long pathSize = FileUtil.getPathSize(dirPath);
            if (pathSize > 0 && ((double) pathSize) > ((double) databaseSizeLimit) * 1.5d) {
                File[] listFiles = new File(dirPath).listFiles();
                ArrayList arrayList = new ArrayList();
                if (listFiles != null) {
                    Collections.addAll(arrayList, listFiles);
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        File file = (File) arrayList.get(i);
                        if (currentTimeMillis - file.lastModified() > 172800000) {
                            try {
                                file.delete();
                            } catch (Throwable th) {
                            }
                        }
                    }
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    /**
     * Copies the stream into the type's DiskLruCache under key str. The caller keeps ownership of
     * inputStream, which is read to its end but not closed here. Returns true if the key was
     * already present, if no editor is given, or after a commit; returns false on null arguments,
     * a missing cache or any failure, and a failure also aborts the edit.
     */
    public final boolean putStream(int i, String str, InputStream inputStream) {
        if (str == null || inputStream == null) {
            return false;
        }
        String dirPath = getDirPath(i);
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        file.mkdirs();
        DiskLruCache openDiskCache = openDiskCache(i, file);
        if (openDiskCache == null) {
            return false;
        }
        DiskLruCache.Editor edit = null;
        OutputStream outputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = openDiskCache.get(str);
            if (snapshot != null) {
                // already cached
                snapshot.getInputStream().close();
                return true;
            }
            edit = openDiskCache.edit(str);
            if (edit == null) {
                return true;
            }
            // Writes value index 0 in 2048-byte chunks until read returns -1 at the end of the
            // stream.
            outputStream = edit.newOutputStream(0);
            byte[] bArr = new byte[2048];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            edit.commit();
            outputStream.close();
            return true;
        } catch (Exception e) {
            StringDecoder.decodeString("");
            e.toString();
            if (edit != null) {
                try {
                    edit.abort();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return false;
        } finally {
            // Closes the output on every path, including a failure before the commit.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                }
            }
        }
    }

    /**
     * Writes the string as the temp file for this placement and ad, creating the temp directory if
     * needed and replacing any earlier file of that name. Returns the file's URL string, or an
     * empty string if encoding or writing fails.
     */
    public final String writeTempFile(String str, PlacementInfo placementInfo, AdInfo2 adInfo2) {
        File file = new File(this.cacheDir, tempDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String str2 = placementInfo.id + StringDecoder.decodeString("") + adInfo2.getId() + StringDecoder.decodeString("");
        File file2 = new File(file, str2);
        FileOutputStream fileOutputStream = null;
        try {
            // An unsupported charset name throws here and leads to the empty result.
            byte[] bytes = str.getBytes(StringDecoder.decodeString(""));
            fileOutputStream = new FileOutputStream(file2);
            fileOutputStream.write(bytes, 0, bytes.length);
            try {
                fileOutputStream.close();
            } catch (Throwable th) {
            }
            return file2.toURL().toString();
        } catch (Throwable th2) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th3) {
                }
            }
            return "";
        }
    }

    /**
     * Deletes the temp file under the same name that writeTempFile builds; errors are ignored.
     */
    public final void deleteTempFile(PlacementInfo placementInfo, AdInfo2 adInfo2) {
        try {
            String str = placementInfo.id + StringDecoder.decodeString("") + adInfo2.getId() + StringDecoder.decodeString("");
            File file = new File(this.cacheDir, tempDir);
            File file2 = new File(file, str);
            if (file2.exists()) {
                file2.delete();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Deletes the type-3 file for the name, using the suffixed path form of getFilePath; empty
     * names are ignored.
     */
    public final void removeFromCache(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                new File(getDirPath(3) + File.separator + str + StringDecoder.decodeString("")).delete();
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Type 4 files are stored under the bare name, and every other type under the name plus a
     * suffix.
     */
    public final String getFilePath(int i, String str) {
        if (i != 4) {
            return getDirPath(i) + File.separator + str + StringDecoder.decodeString("");
        }
        return MiscUtils.appendToString(new StringBuilder().append(getDirPath(i)), File.separator, str);
    }
}
