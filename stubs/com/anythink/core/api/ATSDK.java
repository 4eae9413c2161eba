// Stand-in for the ad SDK's entry point: init hands on to the SDK's own core (SdkCore), which reports success.
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.config.SdkCore;

public class ATSDK {

    public static void init(Context context, String appId, String appKey) {
        SdkCore.getInstance().initSdk(context, appId, appKey, null);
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
