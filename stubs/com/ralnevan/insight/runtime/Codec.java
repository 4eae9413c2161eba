// Stand-in for the crash SDK's app data encoder: no app data, no session data.
package com.ralnevan.insight.runtime;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Codec {
    private Codec() {
    }

    public static JSONArray toJsonArray(JSONArray appData) {
        return appData != null ? appData : new JSONArray();
    }

    public static JSONArray toJsonArray(Context context) {
        return new JSONArray();
    }

    public static JSONObject getAppInfo(Context context) {
        return new JSONObject();
    }

    public static JSONObject decodeSession(String sessionName) {
        return new JSONObject();
    }
}
