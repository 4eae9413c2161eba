// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module;

public class MBTempContainer extends android.view.View {
    public MBTempContainer(android.content.Context a0) {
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
    public void setAdEvents(java.lang.Object a0) {
    }
    public void setAdSession(java.lang.Object a0) {
    }
    public void setBigOffer(boolean a0) {
    }
    public void setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public <T> T setCampaignExpired(boolean a0) {
        return null;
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
    public void setReward(com.mbridge.msdk.videocommon.reward.RewardInfo a0) {
    }
    public void setRewardId(java.lang.String a0) {
    }
    public void setRewardUnitSetting(com.mbridge.msdk.videocommon.setting.VideoConfig a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public void setUserId(java.lang.String a0) {
    }
    public void setVideoEvents(java.lang.Object a0) {
    }
}
