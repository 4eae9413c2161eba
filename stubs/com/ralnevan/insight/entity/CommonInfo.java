// Stand-in for the crash SDK's common crash information: none is collected; a report is handed on as it is.
package com.ralnevan.insight.entity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommonInfo {
    private CommonInfo() {
    }

    public interface Callback {
        default void onResult(JSONObject report) {
        }

        default void onInfo(JSONObject report) {
        }
    }

    public static JSONArray collectExtraInfo(Throwable throwable, Thread thread, File crashDir) {
        return new JSONArray();
    }

    public static JSONObject build() {
        return new JSONObject();
    }

    public static JSONArray build(String stack, String detail, JSONArray logcat) {
        return new JSONArray();
    }

    public static JSONObject buildFor(Object key) {
        return new JSONObject();
    }

    public static JSONObject create(Object instance, Throwable throwable, StackTraceElement[] elements) {
        return new JSONObject();
    }

    public static JSONArray parseInfo(String content) {
        return new JSONArray();
    }

    public static File getFile(File crashDir) {
        return new File(crashDir, crashDir.getName());
    }

    public static int getExpectedEntryCount() {
        return 0;
    }

    public static void merge(JSONObject report, JSONArray info, Callback callback) {
        callback.onResult(report);
    }

    public static void attachInfo(JSONObject report, JSONArray info, Callback callback) {
        callback.onInfo(report);
    }
}
