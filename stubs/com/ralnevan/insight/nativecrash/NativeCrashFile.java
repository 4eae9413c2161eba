// Stand-in for the crash SDK's native crash file: the native library is not loaded, so there is none.
package com.ralnevan.insight.nativecrash;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public class NativeCrashFile {
    public NativeCrashFile(Context context) {
    }

    public static boolean isAvailable() {
        return false;
    }

    public static int getCrashCount() {
        return 0;
    }

    public void load(File dir) {
    }

    public JSONObject readReport() {
        return null;
    }

    public JSONObject buildReport() {
        return null;
    }

    public void parse() {
    }

    public void printDebugInfo() {
    }

    public boolean isValid() {
        return false;
    }

    public boolean hasCrashLog() {
        return false;
    }

    public boolean isUploaded() {
        return false;
    }

    public void markUploaded() {
    }

    public boolean delete() {
        return false;
    }
}
