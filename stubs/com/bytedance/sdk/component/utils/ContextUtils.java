// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.res.Resources;

public class ContextUtils {
    public static Object getValue(Context p0, String p1) {
        return null;
    }

    public static Resources getResources(Context p0) {
        return null;
    }

    public static String getString(Object p0, String p1) {
        return null;
    }
}
