// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class CrashData {
    public CrashData(org.json.JSONObject a0) {
    }
    public CrashData() {
    }
    public void addCustomInfo(java.lang.String a0, java.lang.String a1) {
    }
    public static <T> T create(long a0, android.content.Context a1, java.lang.Object a2, java.lang.Throwable a3) {
        return null;
    }
    public static <T> T create(long a0, android.content.Context a1, java.lang.String a2) {
        return null;
    }
    public static void fillJson(org.json.JSONObject a0, java.lang.Object a1) {
    }
    public static void fillJson(org.json.JSONObject a0, java.util.Map a1) {
    }
    public <T> T getContent() {
        return null;
    }
    public <T> T getCount() {
        return null;
    }
    public <T> T getData() {
        return null;
    }
    public <T> T getErrorCount() {
        return null;
    }
    public <T> T getForegroundCount() {
        return null;
    }
    public <T> T getJson() {
        return null;
    }
    public <T> T getJsonObject() {
        return null;
    }
    public <T> T getLaunchCount() {
        return null;
    }
    public <T> T getPayload() {
        return null;
    }
    public <T> T getSessionCount() {
        return null;
    }
    public void merge(org.json.JSONObject a0) {
    }
    public void put(java.lang.String a0, boolean a1) {
    }
    public void put(java.lang.String a0, int a1) {
    }
    public void put(java.lang.String a0, java.lang.Boolean a1) {
    }
    public void put(java.lang.String a0, java.lang.Integer a1) {
    }
    public void put(java.lang.String a0, java.lang.Long a1) {
    }
    public void put(java.lang.String a0, java.lang.Object a1) {
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
    public void put(java.lang.String a0, org.json.JSONArray a1) {
    }
    public void put(java.lang.String a0, org.json.JSONObject a1) {
    }
    public void putExtra(java.lang.String a0, java.lang.String a1) {
    }
    public static void putField(org.json.JSONObject a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static void putNested(org.json.JSONObject a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public void putString(java.lang.String a0, java.lang.String a1) {
    }
    public void putTag(java.lang.String a0, java.lang.String a1) {
    }
    public static void putValue(org.json.JSONObject a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
    }
    public static <T> T readSessionFlag(java.lang.String a0) {
        return null;
    }
    public static <T> T readSessionMark(java.lang.String a0) {
        return null;
    }
    public static <T> T readSessionState(java.lang.String a0) {
        return null;
    }
    public static <T> T readSessionTag(java.lang.String a0) {
        return null;
    }
    public void setHeader(org.json.JSONObject a0) {
    }
    public <T> T toJson() {
        return null;
    }
}
