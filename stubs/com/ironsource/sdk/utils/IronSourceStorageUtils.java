// Stand-in for the IronSource SDK's file helpers: reads, writes, lists, sizes and deletes local files.
package com.ironsource.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import com.ironsource.sdk.h.c;
import com.ironsource.sdk.storage.FileInfo;

import org.json.JSONObject;

public final class IronSourceStorageUtils {
    private IronSourceStorageUtils() {
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    // The number of bytes written, 0 when the file could not be written.
    public static int saveFile(byte[] data, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return data.length;
        } catch (IOException e) {
            return 0;
        }
    }

    public static String buildAbsolutePathToDirInCache(String cacheRoot, String dir) {
        return new File(cacheRoot, dir).getPath();
    }

    // A path outside the cache root is refused.
    public static void ensurePathSafety(File file, String root) throws Exception {
        if (!file.getCanonicalPath().startsWith(new File(root).getCanonicalPath())) {
            throw new SecurityException(file.getPath());
        }
    }

    // The files of a directory by name.
    public static JSONObject buildFilesMapOfDirectory(File dir, JSONObject stored) throws Exception {
        JSONObject files = new JSONObject();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                files.put(child.getName(), new FileInfo(child.getPath()).toJson());
            }
        }
        return files;
    }

    public static ArrayList<c> getFilesInFolderRecursive(File dir) {
        ArrayList<c> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(getFilesInFolderRecursive(child));
                } else {
                    files.add(new c(child.getParent(), child.getName()));
                }
            }
        }
        return files;
    }

    public static boolean deleteFolderContentRecursive(File dir) {
        File[] children = dir.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                delete(child);
                deleted &= !child.exists();
            }
        }
        return deleted;
    }

    public static long getTotalSizeOfDir(File dir) {
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? getTotalSizeOfDir(child) : child.length();
            }
        }
        return size;
    }

    public static void initializeCacheDirectory(android.content.Context context, com.ironsource.sdk.h.e settings) {
    }

    public static void makeDir(String path) {
        new File(path).mkdirs();
    }

    public static void deleteFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
