// Stand-in for the IronSource SDK's file helpers: reads and writes local files.
package com.ironsource.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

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
