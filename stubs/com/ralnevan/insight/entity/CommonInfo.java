// Stand-in for the crash SDK's extra crash information: none is collected.
package com.ralnevan.insight.entity;

import java.io.File;

import org.json.JSONArray;

public final class CommonInfo {
    private CommonInfo() {
    }

    public static JSONArray collectExtraInfo(Throwable throwable, Thread thread, File crashDir) {
        return new JSONArray();
    }
}
