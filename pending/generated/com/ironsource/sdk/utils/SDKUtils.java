// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public class SDKUtils {
    public static <T> T decodeString(java.lang.String a0) {
        return null;
    }
    public static <T> T encodeString(java.lang.String a0) {
        return null;
    }
    public static <T> T getNetworkConfiguration() {
        return null;
    }
    public static <T> T getProductType(java.lang.String a0) {
        return null;
    }
    public static <T> T getSDKVersion() {
        return null;
    }
    public static boolean isExternalStorageAvailable() {
        return false;
    }
}
