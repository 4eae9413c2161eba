// Stand-in for the Pangle SDK's network utils (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context p0) {
        return false;
    }
}
