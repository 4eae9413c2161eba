// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.campaign;

public class AdEventListener {
    public void onFailed(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.entity.OfferTarget a1, com.mbridge.msdk.newreward.function.core.campaign.AdListener2 a2, com.mbridge.msdk.newreward.function.common.MBridgeError a3) {
    }
    public void onStart(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.entity.OfferTarget a1, com.mbridge.msdk.newreward.function.core.campaign.AdListener2 a2) {
    }
    public void onStartFailed(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.entity.OfferTarget a1, com.mbridge.msdk.newreward.function.core.campaign.AdListener2 a2, com.mbridge.msdk.newreward.function.common.MBridgeError a3) {
    }
    public void onSuccess(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, com.mbridge.msdk.newreward.function.core.entity.OfferTarget a1, com.mbridge.msdk.newreward.function.core.campaign.AdListener2 a2) {
    }
}
