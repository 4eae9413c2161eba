// Stand-in for the ad SDK's reward campaign adapter (types from the callers): no server, a load ends in the listener's onFailed.
package com.mbridge.msdk.reward.adapter;

import android.content.Context;

import com.mbridge.msdk.foundation.same.report.cache.ReportParams;

public class RewardAdapter {
    private RewardListener listener;

    public RewardAdapter(Context context, String unitId, String campaignId) {
    }
    public void load(int type, int timeout, boolean bid, ReportParams params) {
        if (listener != null) {
            listener.onFailed("no fill", params);
        }
    }
    public void setListener(RewardListener listener) {
        this.listener = listener;
    }
    public void setRewardMode(boolean rewardMode) {
    }
}
