// Stand-in for the ad SDK's reward unit request listener (types from the callers).
package com.mbridge.msdk.newreward.function.core.request;

import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;

public interface RequestCallback {
    void onLoadFailed(RewardUnitConfig config, RewardUnitRequest request, RequestError error);
    void onLoadSuccess(RewardUnitConfig config, RewardUnitRequest request);
    void onRequestError(RewardUnitConfig config, RewardUnitRequest request, RequestError error);
    void onTimeout(RewardUnitConfig config, RewardUnitRequest request, long elapsed, RequestError error);
}
