// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class AppHolder {
    public static <T> T getAppData() {
        return null;
    }
    public static android.content.Context getApplicationContext() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getCommonParams() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getConfig() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getConfigHolder() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getConfigManager() {
        return null;
    }
    public static android.content.Context getContext() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getCrashIgnoreConfig() {
        return null;
    }
    public static java.lang.String getEventFileName() {
        return null;
    }
    public static java.lang.String getLogFileName() {
        return null;
    }
    public static java.lang.String getLogcatDirName() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getParams() {
        return null;
    }
    public static com.ralnevan.insight.AppHolder getProcessInfo() {
        return null;
    }
    public static java.lang.String getSessionId() {
        return null;
    }
    public static long getStartTime() {
        return 0;
    }
    public static com.ralnevan.insight.AppHolder getStore() {
        return null;
    }
    public static java.lang.String getVersion() {
        return null;
    }
    public static java.lang.String getVersionDirName() {
        return null;
    }
    public static boolean isDebug() {
        return false;
    }
}
