// Stand-in for the Pangle SDK's common config (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;

public class CommonConfig {
    public static String getTypeKey() {
        return null;
    }

    public static Object getSdkVersion() {
        return null;
    }

    public static Object getAppInfo() {
        return null;
    }

    public static Object getAppVersion() {
        return null;
    }

    public static Object getChannel() {
        return null;
    }

    public static Object getDeviceInfo(Context p0) {
        return null;
    }
}
