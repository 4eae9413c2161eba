// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public class IronSourceStorageUtils {
    public static <T> T buildAbsolutePathToDirInCache(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static void deleteFolder(java.lang.String a0) {
    }
    public static boolean deleteFolderContentRecursive(com.ironsource.sdk.h.c a0) {
        return false;
    }
    public static void ensurePathSafety(com.ironsource.sdk.h.c a0, java.lang.String a1) {
    }
    public static <T> T getFilesInFolderRecursive(com.ironsource.sdk.h.c a0) {
        return null;
    }
    public static <T> T getTotalSizeOfDir(com.ironsource.sdk.h.c a0) {
        return null;
    }
    public static void makeDir(java.lang.String a0) {
    }
    public static <T> T readFile(com.ironsource.sdk.storage.FileInfo a0) {
        return null;
    }
    public static int saveFile(byte[] a0, java.lang.String a1) {
        return 0;
    }
}
