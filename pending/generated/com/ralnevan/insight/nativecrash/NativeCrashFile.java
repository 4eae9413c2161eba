// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.nativecrash;

public class NativeCrashFile {
    public NativeCrashFile(android.content.Context a0) {
    }
    public NativeCrashFile() {
    }
    public <T> T buildReport() {
        return null;
    }
    public void delete() {
    }
    public static <T> T getCrashCount() {
        return null;
    }
    public boolean hasCrashLog() {
        return false;
    }
    public static boolean isAvailable() {
        return false;
    }
    public boolean isUploaded() {
        return false;
    }
    public boolean isValid() {
        return false;
    }
    public void load(java.io.File a0) {
    }
    public void markUploaded() {
    }
    public void parse() {
    }
    public void printDebugInfo() {
    }
    public <T> T readReport() {
        return null;
    }
}
