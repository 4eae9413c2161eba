// Stand-in for the crash SDK's app context collector: collects nothing.
package com.ralnevan.insight.filestore;

import android.content.Context;

import org.json.JSONObject;

public final class ContextInfo {
    private ContextInfo() {
    }

    public static JSONObject collect(Context context) {
        return new JSONObject();
    }
}
