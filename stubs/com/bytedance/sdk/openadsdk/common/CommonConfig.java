// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
