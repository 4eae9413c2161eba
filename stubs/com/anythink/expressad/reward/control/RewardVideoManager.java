// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.reward.control;

public class RewardVideoManager {
    public java.lang.String cacheLock;
    public static java.lang.String campaignId;
    public boolean hasErrorReported;
    public boolean isLoaded;
    public boolean isPlaying;
    public boolean isPreloadDone;
    public boolean isRequesting;
    public RewardVideoManager(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public RewardVideoManager() {
    }
    public boolean canShow(java.util.concurrent.CopyOnWriteArrayList a0, boolean a1, int a2) {
        return false;
    }
    public void cleanCache(boolean a0) {
    }
    public static java.util.List<com.anythink.expressad.foundation.model.Campaign2> getCampaignList(com.anythink.expressad.reward.control.RewardVideoManager a0) {
        return null;
    }
    public <T> T getCampaigns() {
        return null;
    }
    public static <T> T getCampaigns(com.anythink.expressad.reward.control.RewardVideoManager a0) {
        return null;
    }
    public static android.os.Handler getHandler(com.anythink.expressad.reward.control.RewardVideoManager a0) {
        return null;
    }
    public static <T> T getListener(com.anythink.expressad.reward.control.RewardVideoManager a0) {
        return null;
    }
    public static <T> T getReadyList(com.anythink.expressad.reward.control.RewardVideoManager a0) {
        return null;
    }
    public java.lang.String getRewardId(boolean a0) {
        return null;
    }
    public java.lang.String getUnitId() {
        return null;
    }
    public static <T> T getUnitId(com.anythink.expressad.reward.control.RewardVideoManager a0) {
        return null;
    }
    public boolean isCampaignReady() {
        return false;
    }
    public static void isMuted(com.anythink.expressad.reward.control.RewardVideoManager a0) {
    }
    public void loadCampaigns(com.anythink.expressad.foundation.model.CampaignData a0) {
    }
    public static void logCampaignEvents(java.lang.String a0, java.util.List a1) {
    }
    public boolean markCampaignsReady(boolean a0) {
        return false;
    }
    public void resetCampaignStatus(boolean a0) {
    }
    public void setCampaignConfig(com.anythink.expressad.videocommon.config2.CampaignConfig a0) {
    }
    public void setDismissed(boolean a0) {
    }
    public void setLandscape(boolean a0) {
    }
    public void setListener(com.anythink.expressad.reward.control.RewardAdListener a0) {
    }
    public void setListener(java.lang.Object a0) {
    }
    public void setMuted(boolean a0) {
    }
    public void setRewardType(int a0) {
    }
    public void setVideoSize(int a0, int a1, int a2) {
    }
    public void showRewardVideo(android.app.Activity a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, int a4, java.lang.String a5, com.anythink.core.common.cache2.PlacementInfo a6) {
    }
}
