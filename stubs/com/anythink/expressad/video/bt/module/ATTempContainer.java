// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module;

public class ATTempContainer extends com.anythink.expressad.video.bt.module.BTBaseView {
    public ATTempContainer(android.content.Context a0) {
        super(a0);
    }
    public <T> T getInstanceId() {
        return null;
    }
    public <T> T onDestroy() {
        return null;
    }
    public <T> T preload() {
        return null;
    }
    public void setBigOffer(boolean a0) {
    }
    public void setCampaign(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void setCampaignExpired(boolean a0) {
    }
    public void setDeveloperExtraData(java.lang.String a0) {
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public void setMute(int a0) {
    }
    public <T> T setNotchPadding(int a0, int a1, int a2, int a3, int a4) {
        return null;
    }
    public void setReward(com.anythink.expressad.videocommon.config.ConfigItem a0) {
    }
    public void setRewardId(java.lang.String a0) {
    }
    public void setRewardUnitSetting(com.anythink.expressad.videocommon.config2.CampaignConfig a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public void setUserId(java.lang.String a0) {
    }
}
