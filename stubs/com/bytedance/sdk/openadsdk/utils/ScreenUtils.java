// Stand-in for the Pangle SDK's screen utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

public class ScreenUtils {
    public static Object getScreenInfo(Context p0) {
        return null;
    }
}
