// Stand-in for the Pangle SDK's support checker (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class SupportChecker {
    public static boolean isSupported(Context p0) {
        return false;
    }
}
