// Stand-in for the ad SDK's applet model store (types from the callers): holds none.
package com.mbridge.msdk.scheme.applet;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class AppletModelManager {
    private static final AppletModelManager INSTANCE = new AppletModelManager();

    public static AppletModelManager getInstance() {
        return INSTANCE;
    }

    public AppletsModel get(CampaignEx campaign) {
        return null;
    }

    public void replace(AppletsModel model, CampaignEx campaign) {
    }
}
