// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class LogEntry {
    public static <T> T create(java.lang.StackTraceElement a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.String a5, java.lang.String a6) {
        return null;
    }
    public <T> T getJsonObject() {
        return null;
    }
    public void put(java.lang.String a0, java.lang.Object a1) {
    }
    public void put(java.lang.String a0, org.json.JSONObject a1) {
    }
}
