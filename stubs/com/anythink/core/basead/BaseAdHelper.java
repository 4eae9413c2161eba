// Stand-in for the ad SDK's own-ad display helper: no own ads are shown.
package com.anythink.core.basead;

import android.content.Context;

public class BaseAdHelper {
    private static final BaseAdHelper INSTANCE = new BaseAdHelper();

    public static BaseAdHelper getInstance() {
        return INSTANCE;
    }

    public static String buildKey(String placementId, String adsourceId, int networkFirmId) {
        return placementId + adsourceId + networkFirmId;
    }

    public static void display(Context context, String key) {
    }
}
