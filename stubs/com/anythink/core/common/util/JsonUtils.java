// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class JsonUtils {
    public static boolean isEnabled(android.content.Context a0) {
        return false;
    }
    public static java.lang.String buildStackTraceJson(java.lang.StackTraceElement[] a0) {
        return null;
    }
    public static <T> T checkValue(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public static <T> T dip2px(android.content.Context a0, float a1) {
        return null;
    }
    public static int dipToPx(android.content.Context a0, float a1) {
        return 0;
    }
    public static int dp2px(android.content.Context a0, float a1) {
        return 0;
    }
    public static <T> T dpToPx(android.content.Context a0, float a1) {
        return null;
    }
    public static <T> T getInt(java.util.Map a0, java.lang.String a1) {
        return null;
    }
    public static <T> T getLong(java.util.Map a0, java.lang.String a1) {
        return null;
    }
    public static <T> T getResId(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T getResourceId(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T getString(java.util.Map a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T getValue(java.util.Map a0, java.lang.String a1, T a2) {
        return null;
    }
    public static <T> T getValue(java.util.Map a0, java.lang.String a1, int a2) {
        return null;
    }
    public static <T> T getValue(java.util.Map a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static boolean hasText(java.lang.String a0) {
        return false;
    }
    public static <T> T isAppInstalled(android.content.Context a0, java.lang.Object a1) {
        return null;
    }
    public static boolean isAvailable() {
        return false;
    }
    public static boolean isPermissionGranted(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    public static boolean isPermissionGranted(java.lang.String a0, android.content.Context a1) {
        return false;
    }
    public static java.util.Map<java.lang.String, java.lang.Object> jsonToMap(java.lang.String a0) {
        return new java.util.HashMap<>();
    }
    public static String normalize(java.lang.String a0) {
        return null;
    }
    public static java.lang.String stackTraceToString(java.lang.StackTraceElement[] a0) {
        return null;
    }
    public static <T> T toJsonString(java.lang.Object[] a0) {
        return null;
    }
    public static boolean verify(android.content.Context a0, java.lang.String a1) {
        return false;
    }
}
