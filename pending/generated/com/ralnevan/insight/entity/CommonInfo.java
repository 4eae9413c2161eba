// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class CommonInfo {
    public static void attachInfo(org.json.JSONObject a0, org.json.JSONArray a1, com.ralnevan.insight.entity.CommonInfo.Callback a2) {
    }
    public static com.ralnevan.insight.entity.CommonInfo build() {
        return null;
    }
    public static <T> T build(java.lang.String a0, java.lang.String a1, org.json.JSONArray a2) {
        return null;
    }
    public static <T> T buildFor(java.lang.Object a0) {
        return null;
    }
    public static <T> T collectExtraInfo(java.lang.Throwable a0, java.lang.Thread a1, java.io.File a2) {
        return null;
    }
    public static <T> T create(java.lang.Object a0, java.lang.Throwable a1, java.lang.StackTraceElement[] a2) {
        return null;
    }
    public static <T> T getExpectedEntryCount() {
        return null;
    }
    public static <T> T getFile(java.io.File a0) {
        return null;
    }
    public static void merge(org.json.JSONObject a0, org.json.JSONArray a1, com.ralnevan.insight.entity.CommonInfo.Callback a2) {
    }
    public static <T> T parseInfo(java.lang.String a0) {
        return null;
    }
    public static class Callback {
        public void onInfo(org.json.JSONObject a0) {
        }
        public void onResult(org.json.JSONObject a0) {
        }
    }
}
