// Stand-in for the Pangle SDK's network utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context p0) {
        return false;
    }
}
