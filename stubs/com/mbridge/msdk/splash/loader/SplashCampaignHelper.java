// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.loader;

public class SplashCampaignHelper {
    public static <T> T getCachedCampaign(com.mbridge.msdk.splash.view.MBSplashView a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, int a5, boolean a6, boolean a7) {
        return null;
    }
    public static boolean isReady(com.mbridge.msdk.splash.view.MBSplashView a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
        return false;
    }
    public static <T> T loadImage(com.mbridge.msdk.splash.view.MBSplashView a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, com.mbridge.msdk.splash.view.nativeview.ImageLoadListener a2) {
        return null;
    }
    public static void onCampaignLoaded(com.mbridge.msdk.foundation.entity.CampaignEx a0, java.lang.String a1) {
    }
}
