// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.filestore;

public class JsonUtils2 {
    public static void addCommonFields(org.json.JSONObject a0) {
    }
    public static boolean checkFlag(int a0) {
        return false;
    }
    public static <T> T extractValue(java.util.HashMap a0) {
        return null;
    }
    public static <T> T flagForStep(int a0) {
        return null;
    }
    public static boolean hasFlag(int a0) {
        return false;
    }
    public static boolean isFlagEnabled(int a0) {
        return false;
    }
    public static void prepare(org.json.JSONObject a0) {
    }
}
