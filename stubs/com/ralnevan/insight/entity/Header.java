// Stand-in for the crash SDK's report header: an empty header object, no flags set.
package com.ralnevan.insight.entity;

import android.content.Context;

import org.json.JSONObject;

public class Header {
    private final JSONObject json = new JSONObject();

    public static Header create(Context context, long time) {
        return new Header();
    }

    public static Header createHeader(Context context, long time) {
        return create(context, time);
    }

    public static Header a(Context context) {
        return new Header();
    }

    public static void a(Header header) {
    }

    public static void b(Header header) {
    }

    public static boolean isCustomHeader(JSONObject header) {
        return false;
    }

    public static int getCacheState() {
        return 0;
    }

    public static int getLoadState() {
        return 0;
    }

    public static int getMemoryFlag() {
        return 0;
    }

    public static int getSessionFlag() {
        return 0;
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public JSONObject f() {
        return json;
    }

    public JSONObject toJson() {
        return json;
    }

    public JSONObject getHeaderJson() {
        return json;
    }
}
