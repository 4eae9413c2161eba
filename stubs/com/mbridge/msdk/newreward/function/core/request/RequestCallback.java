// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.request;

public class RequestCallback {
    public void onLoadFailed(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest a1, com.mbridge.msdk.newreward.function.core.request.RequestError a2) {
    }
    public void onLoadSuccess(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest a1) {
    }
    public void onRequestError(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest a1, java.lang.Object a2) {
    }
    public void onTimeout(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.request.RewardUnitRequest a1, long a2, com.mbridge.msdk.newreward.function.core.request.RequestError a3) {
    }
}
