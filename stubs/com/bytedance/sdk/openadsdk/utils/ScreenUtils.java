// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;

public class ScreenUtils {
    public static Object getScreenInfo(Context p0) {
        return null;
    }
}
