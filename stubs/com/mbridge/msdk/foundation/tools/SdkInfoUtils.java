// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class SdkInfoUtils {
    public static void clearStoredValue() {
    }
    public static <T> T getAppKeyValue() {
        return null;
    }
    public static <T> T getAppVersion() {
        return null;
    }
    public static <T> T getDeviceId() {
        return null;
    }
    public static <T> T getOsType() {
        return null;
    }
    public static <T> T getSdkId() {
        return null;
    }
    public static <T> T getSdkInfo() {
        return null;
    }
    public static <T> T getSdkVersion() {
        return null;
    }
    public static <T> T getSdkVersionCode() {
        return null;
    }
    public static void setStoredNumber(java.lang.Integer a0) {
    }
    public static void setStoredValue(java.lang.String a0) {
    }
}
