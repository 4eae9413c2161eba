// Stand-in for the Pangle SDK's gecko config (ad core class): members its callers use, no logic.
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
