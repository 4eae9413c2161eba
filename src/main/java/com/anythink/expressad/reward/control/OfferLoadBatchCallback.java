/*
 * Completes a batch load started by OfferLoadBatchTask for the owning RewardVideoManager, reached
 * through itemTask.handler. Errors are dropped when the campaign's ignored error types contain 3.
 * Otherwise queued message 5 is cleared and onLoadFail is sent if hasErrorReported is false. On
 * success canShow is re-checked, and the result is either a logged ready list with onLoadSuccess
 * sent once via isPreloadDone, or a failure with code 880015 that sets hasErrorReported.
 */
package com.anythink.expressad.reward.control;

import java.util.List;

import strings.StringDecoder;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.error.ErrorMessages;

final class OfferLoadBatchCallback implements RewardCacheManager.BtLoadCallback {

    /**
     * The task's handler field supplies the owner, the campaign, the bt mode and the reward type
     * used below.
     */
    public final OfferLoadBatchTask itemTask;

    public OfferLoadBatchCallback(OfferLoadBatchTask offerLoadBatchTask) {
        this.itemTask = offerLoadBatchTask;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // A null or empty ignored list never suppresses an error; only the value 3 does here,
        // while the item callback checks 1.
        if (this.itemTask.handler.campaign.getIgnoredErrorTypes() != null && this.itemTask.handler.campaign.getIgnoredErrorTypes().size() > 0 && this.itemTask.handler.campaign.getIgnoredErrorTypes().contains(3)) {
            return;
        }
        RewardVideoManager.getCampaignList(this.itemTask.handler.owner);
        RewardVideoManager.isMuted(this.itemTask.handler.owner);
        if (RewardVideoManager.getHandler(this.itemTask.handler.owner) != null) {
            RewardVideoManager.getHandler(this.itemTask.handler.owner).removeMessages(5);
        }
        // Only the presence of a listener and hasErrorReported decide whether this error reaches
        // onLoadFail.
        if (RewardVideoManager.getListener(this.itemTask.handler.owner) != null && !this.itemTask.handler.owner.hasErrorReported) {
            RewardLoadListener listener = RewardVideoManager.getListener(this.itemTask.handler.owner);
            RewardVideoManager.getCampaignList(this.itemTask.handler.owner);
            listener.onLoadFail(errorInfo);
        }
    }

    @Override
    public final void onSuccess() {
        // canShow judges readiness from the owner's campaigns, using the mode and reward type of
        // the handler that posted the batch.
        if (this.itemTask.handler.owner.canShow(RewardVideoManager.getCampaigns(this.itemTask.handler.owner), this.itemTask.handler.isBtMode, this.itemTask.handler.rewardType)) {
            String unitId = RewardVideoManager.getUnitId(this.itemTask.handler.owner);
            List readyList = RewardVideoManager.getReadyList(this.itemTask.handler.owner);
            RewardVideoManager.isMuted(this.itemTask.handler.owner);
            RewardVideoManager.logCampaignEvents(unitId, readyList);
            if (RewardVideoManager.getHandler(this.itemTask.handler.owner) != null) {
                RewardVideoManager.getHandler(this.itemTask.handler.owner).removeMessages(5);
            }
            // onLoadSuccess fires once per owner: isPreloadDone is set before the call, so later
            // successes only log and clear message 5.
            if (RewardVideoManager.getListener(this.itemTask.handler.owner) != null && !this.itemTask.handler.owner.isPreloadDone) {
                RewardVideoManager rewardVideoManager = this.itemTask.handler.owner;
                rewardVideoManager.isPreloadDone = true;
                RewardLoadListener listener = RewardVideoManager.getListener(this.itemTask.handler.owner);
                RewardVideoManager.getCampaigns(this.itemTask.handler.owner);
                listener.onLoadSuccess();
                return;
            }
            return;
        }
        RewardVideoManager.getCampaignList(this.itemTask.handler.owner);
        RewardVideoManager.isMuted(this.itemTask.handler.owner);
        if (RewardVideoManager.getHandler(this.itemTask.handler.owner) != null) {
            RewardVideoManager.getHandler(this.itemTask.handler.owner).removeMessages(5);
        }
        if (RewardVideoManager.getListener(this.itemTask.handler.owner) != null && !this.itemTask.handler.owner.hasErrorReported) {
            RewardVideoManager rewardVideoManager2 = this.itemTask.handler.owner;
            rewardVideoManager2.hasErrorReported = true;
            // A batch that loaded but cannot be shown is reported with code 880015, the same code
            // OfferLoadHandler uses when canShow fails.
            ErrorInfo errorInfo = ErrorMessages.of(880015, StringDecoder.decodeString(""));
            RewardLoadListener listener = RewardVideoManager.getListener(this.itemTask.handler.owner);
            RewardVideoManager.getCampaignList(this.itemTask.handler.owner);
            listener.onLoadFail(errorInfo);
        }
    }
}
