// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.nativecrash;

public class NativeImpl {
    public static void a(int a0, java.lang.String a1) {
    }
    public static void closeFile(int a0) {
    }
    public static void dumpLogcat(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static <T> T getInitState() {
        return null;
    }
    public static <T> T getNativeState() {
        return null;
    }
    public static void initNativeFile(java.lang.String a0) {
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
    public static void onUploadFinished() {
    }
    public static <T> T openFile(java.lang.String a0) {
        return null;
    }
    public static void prepareFile(java.lang.String a0) {
    }
    public static void setNativeDumpEnabled(boolean a0) {
    }
    public static void tryLockFile(java.lang.String a0) {
    }
    public static void unlockFile(int a0) {
    }
    public static void writeDumpInfo(java.lang.String a0) {
    }
    public static void writeFile(int a0, java.lang.String a1) {
    }
    public static void writeMemInfo(java.lang.String a0) {
    }
    public static void writeStatus(java.lang.String a0) {
    }
    public static void writeThreadInfo(java.lang.String a0) {
    }
}
