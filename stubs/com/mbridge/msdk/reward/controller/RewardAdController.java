// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.controller;

public class RewardAdController {
    public com.mbridge.msdk.reward.adapter.RewardCampaignAdapter adapter;
    public com.mbridge.msdk.reward.controller.RewardAdController controller;
    public java.lang.String interstitial;
    public boolean mIsCached;
    public boolean mIsCallbackSent;
    public boolean mIsFallbackUsed;
    public boolean mIsLoadFailed;
    public boolean mIsPlayable;
    public java.lang.Object report;
    public java.lang.String templateType;
    public static <T> T getCachedCampaigns(com.mbridge.msdk.reward.controller.RewardAdController a0) {
        return null;
    }
    public static ShowDispatcher getDispatcher(com.mbridge.msdk.reward.controller.RewardAdController a0) {
        return null;
    }
    public static android.view.View getHandler(com.mbridge.msdk.reward.controller.RewardAdController a0) {
        return null;
    }
    public static <T> T getLocalCampaigns(com.mbridge.msdk.reward.controller.RewardAdController a0) {
        return null;
    }
    public static <T> T getPlacementId(com.mbridge.msdk.reward.controller.RewardAdController a0) {
        return null;
    }
    public static <T> T getRewardDatabase(com.mbridge.msdk.reward.controller.RewardAdController a0) {
        return null;
    }
    public static void saveCampaigns(com.mbridge.msdk.reward.controller.RewardAdController a0, java.lang.Object a1, java.lang.Object a2) {
    }
    public static void saveCampaigns(com.mbridge.msdk.reward.controller.RewardAdController a0, java.lang.String a1, java.lang.Object a2) {
    }
    public static void setDatabase(com.mbridge.msdk.reward.controller.RewardAdController a0, java.lang.Object a1) {
    }
    public void setExtraCampaigns(java.lang.String a0) {
    }
    public void setExtraCampaigns(java.util.concurrent.CopyOnWriteArrayList a0) {
    }
    public static class ShowDispatcher {
        public static void notifyShowSuccess(java.lang.Object a0, com.mbridge.msdk.foundation.message.ErrorInfo a1, java.lang.Object a2) {
        }
        public void notifyShowClosed(java.lang.String a0, java.lang.String a1, com.mbridge.msdk.foundation.same.report.cache.ReportParams a2) {
        }
    }
}
