// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class TemplateBannerView extends android.widget.RelativeLayout {
    public TemplateBannerView(android.content.Context a0) {
        super(a0);
    }
    public void load(com.anythink.expressad.foundation.model.CampaignData a0) {
    }
    public void setAllowShowCloseBtn(boolean a0) {
    }
    public <T> T setBannerAdListener(com.anythink.expressad.out.BannerAdListener a0) {
        return null;
    }
    public void onPause() {
    }
    public void onResume() {
    }
}
