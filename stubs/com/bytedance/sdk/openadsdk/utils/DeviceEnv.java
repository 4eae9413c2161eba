// Stand-in for the Pangle SDK's device env (ad core class): members its callers use, no logic.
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
