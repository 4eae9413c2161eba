// Stand-in for the ad SDK's entry point: init reports success.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
    }

    public static boolean isNetworkLogDebug() {
        return false;
    }

    public static boolean isCnSDK() {
        return false;
    }

    public static void checkIsEuTraffic(Context context, Object callback) {
    }
}
