// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class Header {
    public static <T> T a(android.content.Context a0) {
        return null;
    }
    public static void a(com.ralnevan.insight.entity.Header a0) {
    }
    public static void b(com.ralnevan.insight.entity.Header a0) {
    }
    public void c() {
    }
    public static <T> T create(android.content.Context a0, long a1) {
        return null;
    }
    public void d() {
    }
    public void e() {
    }
    public static <T> T getCacheState() {
        return null;
    }
    public <T> T getHeaderJson() {
        return null;
    }
    public static <T> T getLoadState() {
        return null;
    }
    public static <T> T getMemoryFlag() {
        return null;
    }
    public static <T> T getSessionFlag() {
        return null;
    }
    public static boolean isCustomHeader(org.json.JSONObject a0) {
        return false;
    }
}
