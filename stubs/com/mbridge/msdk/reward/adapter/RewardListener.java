// Stand-in for the ad SDK's reward adapter listener (types from the callers).
package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;

import java.util.List;

public interface RewardListener {
    void onError(List<CampaignEx> campaigns, ErrorInfo errorInfo, ReportParams params);
    void onFailed(String message, ReportParams params);
    void onSuccess(List<CampaignEx> campaigns, ReportParams params);
}
