// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class GeckoConfig {
    public static String getAccessKey(Context p0) {
        return null;
    }

    public static Object getValue() {
        return null;
    }

    public static String create(Context p0) {
        return null;
    }
}
