// Stand-in for the crash SDK's storage summary: nothing is collected.
package com.ralnevan.insight.i;

import android.content.Context;

import org.json.JSONObject;

public final class a {
    private a() {
    }

    public static JSONObject a(Context context) {
        return new JSONObject();
    }
}
