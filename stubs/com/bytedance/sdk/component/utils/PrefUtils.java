// Stand-in for the Pangle SDK's shared-preferences helper: reads a stored timestamp (none stored: the default).
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class PrefUtils {
    public static long getLong(Context context, long defaultValue) {
        return defaultValue;
    }
}
