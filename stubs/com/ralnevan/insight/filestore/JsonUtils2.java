// Stand-in for the crash SDK's debug switches and report field helpers: no debug switch is set, no common
// fields are added.
package com.ralnevan.insight.filestore;

import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils2 {
    private JsonUtils2() {
    }

    public static boolean hasFlag(int flag) {
        return false;
    }

    public static boolean isFlagEnabled(int flag) {
        return false;
    }

    public static boolean checkFlag(int flag) {
        return false;
    }

    public static int flagForStep(int step) {
        return 1 << (step + 4);
    }

    // The total of a memory summary.
    public static Float extractValue(Map<String, Float> summary) {
        float total = 0f;
        for (Float value : summary.values()) {
            total += value;
        }
        return total;
    }

    public static void addCommonFields(JSONObject data) {
    }

    public static void prepare(JSONObject crash) {
    }
}
