// Stand-in for the Pangle SDK's sdk extras (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class SdkExtras {
    public static Object getExtraInfo() {
        return null;
    }

    public static Object getExtraToken() {
        return null;
    }
}
