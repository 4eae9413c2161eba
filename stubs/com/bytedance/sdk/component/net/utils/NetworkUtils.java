// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.utils;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context p0) {
        return false;
    }
}
