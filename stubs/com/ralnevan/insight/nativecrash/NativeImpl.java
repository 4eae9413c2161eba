// Stand-in for the crash SDK's native library bridge: the library is not loaded, so nothing native runs.
package com.ralnevan.insight.nativecrash;

public final class NativeImpl {
    private NativeImpl() {
    }

    public static boolean isInstalled() {
        return false;
    }

    public static boolean isLoaded() {
        return false;
    }

    public static boolean isNativeReady() {
        return false;
    }

    public static int getInitState() {
        return 0;
    }

    public static int getNativeState() {
        return 0;
    }

    public static void setNativeDumpEnabled(boolean enabled) {
    }

    public static void onUploadFinished() {
    }

    public static void initNativeFile(String path) {
    }

    public static void prepareFile(String path) {
    }

    public static int openFile(String path) {
        return -1;
    }

    public static void writeFile(int fd, String text) {
    }

    public static void a(int fd, String text) {
    }

    public static void closeFile(int fd) {
    }

    public static int tryLockFile(String path) {
        return -1;
    }

    public static void unlockFile(int pid) {
    }

    public static void dumpLogcat(String path, String count, String level) {
    }

    public static void writeDumpInfo(String path) {
    }

    public static void writeThreadInfo(String path) {
    }

    public static void writeMemInfo(String path) {
    }

    public static void writeStatus(String path) {
    }
}
