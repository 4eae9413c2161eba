// Stand-in for the Pangle SDK's global state holder (app id, debug flag): nothing set, answers empty.
package com.bytedance.sdk.openadsdk.core;

public class CommonUtils {
    private static final CommonUtils INSTANCE = new CommonUtils();

    public static boolean isNotBlank(String p0) {
        return false;
    }

    public static boolean useFilePreferences(String p0) {
        return false;
    }

    public static CommonUtils getInstance() {
        return INSTANCE;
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
