// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

public class CommonUtils {
    public static boolean isNotBlank(String p0) {
        return false;
    }

    public static boolean useFilePreferences(String p0) {
        return false;
    }

    public static CommonUtils getInstance() {
        return null;
    }

    public static void report(String p0, String p1) {
    }

    public CharSequence getIdentifier() {
        return null;
    }

    public boolean isDebugEnabled() {
        return false;
    }

    public void refreshState() {
    }

    public String getDefaultExtra() {
        return null;
    }

    public String getAppId() {
        return null;
    }
}
