// Stand-in for the ad SDK's reward campaign load controller (types from the callers): no server, a load reports no fill.
package com.mbridge.msdk.newreward.function.load;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.newreward.function.common.MBridgeError;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.queue.RewardContext;
import com.mbridge.msdk.newreward.request.RequestCallback;

import java.util.List;

public class LoadController {
    public void load(RewardContext context, Object params, RequestCallback callback) {
        if (callback != null) {
            callback.reqFailed(new ErrorInfo(880003));
        }
    }
    public void release(RewardUnitConfig config) {
    }
    public void checkCampaign(RewardUnitConfig config, boolean forShow) throws MBridgeError {
    }
    public boolean isReady() {
        return false;
    }
    public List<CampaignEx> getCampaigns() {
        return null;
    }
}
