// Stand-in for the ad SDK's reward show controller that a reward context holds (types from the callers): shows nothing.
package com.mbridge.msdk.newreward.queue;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.newreward.function.request.BaseRequestParams;
import com.mbridge.msdk.newreward.request.RequestCallback;

public class ShowController {
    public void show(int index, RewardContext context, CampaignEx campaign, BaseRequestParams params, RequestCallback callback) {
    }
}
