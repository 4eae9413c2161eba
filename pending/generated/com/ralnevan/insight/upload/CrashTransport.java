// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.upload;

public class CrashTransport {
    public static java.lang.String available;
    public static <T> T getCrashSource() {
        return null;
    }
    public static <T> T getEndpoint() {
        return null;
    }
    public static <T> T getExtra() {
        return null;
    }
    public static <T> T getJavaSessionHeader() {
        return null;
    }
    public static <T> T getLaunchSource() {
        return null;
    }
    public static <T> T getNativeHeader() {
        return null;
    }
    public static <T> T getSessionHeader() {
        return null;
    }
    public static <T> T isCompressCrash() {
        return null;
    }
    public static <T> T isCompressEnabled() {
        return null;
    }
    public static <T> T isCompressed() {
        return null;
    }
    public static <T> T sendEvent(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static <T> T sendJava(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static <T> T sendJavaWithFiles(java.lang.String a0, java.lang.String a1, java.io.File[] a2) {
        return null;
    }
    public static class NetworkType {
        public static java.lang.String MOBILE;
        public static java.lang.String MOBILE_3G;
        public static java.lang.String MOBILE_4G;
        public static java.lang.String MOBILE_5G;
        public static java.lang.String NONE;
        public static java.lang.String WIFI;
    }
}
