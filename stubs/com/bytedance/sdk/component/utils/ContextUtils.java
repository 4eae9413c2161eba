// Stand-in for the Pangle SDK's context utils (utilities class): members its callers use, no logic.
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
