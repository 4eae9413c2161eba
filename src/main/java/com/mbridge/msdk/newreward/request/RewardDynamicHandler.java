/*
 * Completes a request step for an OfferTarget. It finishes at once when the target's campaign is a
 * dynamic view or when no campaign set is attached. Otherwise it hands completion to a listener
 * registered on the campaign set's dispatcher. Every end event, including the failure events,
 * reports success, but only if the unit config passed with that event says it is ready.
 */
package com.mbridge.msdk.newreward.request;

import com.mbridge.msdk.newreward.function.core.entity.OfferTarget;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.core.campaign.AdEventListener;
import com.mbridge.msdk.newreward.function.core.campaign.AdListener2;
import com.mbridge.msdk.newreward.function.core.campaign.RewardCampaignSet;
import com.mbridge.msdk.newreward.function.common.MBridgeError;

import java.io.IOException;

/**
 * Completes the request once the campaign set is ready; dynamic views complete at once.
 */
public final class RewardDynamicHandler implements RequestHandler {

    @Override
    public final void process(Object object, final RequestCallback callback) throws IOException {
        OfferTarget offerTarget = (OfferTarget) object;
        RewardCampaignSet rewardCampaignSet = offerTarget.getRewardCampaignSet();
        // Dynamic-view campaigns do not wait on the campaign set, so success is reported before
        // the campaign set is even checked.
        if (offerTarget.getCampaignEx()!= null && offerTarget.getCampaignEx().isDynamicView()) {
            if(callback != null) {
                callback.reqSuccessful(offerTarget);
            }
            return;
        }

        // With no campaign set there is nothing to wait for, so the request still succeeds rather
        // than failing.
        if (rewardCampaignSet == null) {
            if(callback != null) {
                callback.reqSuccessful(offerTarget);
            }
            return;
        }

        // Registration Listener
        rewardCampaignSet.getDispatcher().addListener(0, new AdEventListener() {
            // onStart does nothing; completion can only come from the three end events below.
            @Override
            public void onStart(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener) {
            }

            @Override
            public void onStartFailed(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener,
                               MBridgeError error) {
                // A failed start still completes the request when the unit already reports ready;
                // a unit that is not ready leaves the request pending.
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }
            }

            @Override
            public void onSuccess(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener) {
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }
            }

            @Override
            public void onFailed(RewardUnitConfig rewardUnitConfig,
                               OfferTarget offerTarget, AdListener2 adListener,
                               MBridgeError error) {
                if (rewardUnitConfig.isReady()) {
                    callback.reqSuccessful(offerTarget);
                }
            }
        });
    }
}
