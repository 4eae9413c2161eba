// Stand-in for the crash SDK's native crash reader: the native library is not loaded, so it reads none.
package com.ralnevan.insight.nativecrash;

import java.io.File;

import org.json.JSONArray;

public final class NativeCrashReader {
    private NativeCrashReader() {
    }

    public static JSONArray read(File sessionDir, File uploadDir) {
        return new JSONArray();
    }

    public static JSONArray readNativeCrashes(File versionDir, File nativeRoot) {
        return new JSONArray();
    }
}
