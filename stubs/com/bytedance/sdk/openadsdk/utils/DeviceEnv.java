// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.utils;

public class DeviceEnv {
    public static boolean isCustomRom() {
        return false;
    }

    public static boolean isVendorRom() {
        return false;
    }

    public static String getRomVersion() {
        return null;
    }

    public static boolean hasRomPrefix(String p0) {
        return false;
    }
}
