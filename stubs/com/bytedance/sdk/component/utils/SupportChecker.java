// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class SupportChecker {
    public static boolean isSupported(Context p0) {
        return false;
    }
}
