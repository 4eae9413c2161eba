// Stand-in for the ad SDK's reward unit request listener under the names its adapters implement (types from the callers):
// the request's callbacks hand on to them.
package com.mbridge.msdk.newreward.function.core.net;

import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.core.request.RequestCallback;
import com.mbridge.msdk.newreward.function.core.request.RequestError;
import com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest;

public interface RequestListener extends RequestCallback {
    void onCancel(RewardUnitConfig config, RewardUnitRequest request, RequestError error);
    void onFailed(RewardUnitConfig config, RewardUnitRequest request, RequestError error);
    void onSuccess(RewardUnitConfig config, RewardUnitRequest request);

    @Override
    default void onLoadSuccess(RewardUnitConfig config, RewardUnitRequest request) {
        onSuccess(config, request);
    }
    @Override
    default void onLoadFailed(RewardUnitConfig config, RewardUnitRequest request, RequestError error) {
        onFailed(config, request, error);
    }
    @Override
    default void onRequestError(RewardUnitConfig config, RewardUnitRequest request, RequestError error) {
        onFailed(config, request, error);
    }
}
