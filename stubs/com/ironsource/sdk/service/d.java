// Stand-in for the IronSource SDK's data service: keeps the app key, user id and data updates.
package com.ironsource.sdk.service;

import android.content.Context;

import org.json.JSONObject;

public final class d {
    private static final d instance = new d();
    public String appKey;
    public String userId;
    public JSONObject data = new JSONObject();

    public static d a() {
        return instance;
    }

    public void a(String userId) {
        this.userId = userId;
    }

    public void b(String appKey) {
        this.appKey = appKey;
    }

    public void b() {
    }

    public void a(Context context, String appKey, String userId) {
        this.appKey = appKey;
        this.userId = userId;
    }

    public void a(JSONObject update) {
        data = update;
    }
}
