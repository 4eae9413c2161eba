// Stand-in for the crash SDK's report transport: no server is configured, so every send fails.
package com.ralnevan.insight.upload;

import java.io.File;

public final class CrashTransport {
    public static boolean available;

    private CrashTransport() {
    }

    public enum NetworkType {
        NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G
    }

    public static final class Result {
        public boolean isSuccess() {
            return false;
        }
    }

    public static String getJavaSessionHeader() {
        return "";
    }

    public static String getSessionHeader() {
        return "";
    }

    public static String getNativeHeader() {
        return "";
    }

    public static String getEndpoint() {
        return "";
    }

    public static String getCrashSource() {
        return "";
    }

    public static String getLaunchSource() {
        return "";
    }

    public static String getExtra() {
        return "";
    }

    public static boolean isCompressCrash() {
        return false;
    }

    public static boolean isCompressEnabled() {
        return false;
    }

    public static boolean isCompressed() {
        return false;
    }

    public static Result sendJava(String header, String body) {
        return new Result();
    }

    public static Result sendJavaWithFiles(String header, String body, File... files) {
        return new Result();
    }

    public static Result sendEvent(String header, String body) {
        return new Result();
    }

    public static Result sendNative(String header, String body, File... files) {
        return new Result();
    }

    public static byte[] post(String url, String contentType, byte[] body) {
        return null;
    }
}
