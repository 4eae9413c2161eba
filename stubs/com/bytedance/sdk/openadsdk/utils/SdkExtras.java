// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.utils;

public class SdkExtras {
    public static Object getExtraInfo() {
        return null;
    }

    public static Object getExtraToken() {
        return null;
    }
}
