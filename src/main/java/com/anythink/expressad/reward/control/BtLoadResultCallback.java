/*
 * Turns the outcome of a template load into one load result for the owning RewardVideoManager,
 * reached through task.handler.owner. On error it clears queued message 5 on the owner's handler
 * and sends onLoadFail if hasErrorReported is still false. On success it re-checks canShow, then
 * either logs the ready campaigns and sends onLoadSuccess once (guarded by isPreloadDone), or
 * sends a failure with code 880008 under the same error guard. Other load callbacks in this
 * package read and set the same two flags on the same owner.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import java.util.List;

import strings.StringDecoder;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.error.ErrorMessages;

final class BtLoadResultCallback implements RewardCacheManager.BtLoadCallback {
    /**
     * The task's handler field supplies the owner, plus the isBtMode and rewardType values passed
     * to canShow.
     */
    public final LoadResultTask task;

    public BtLoadResultCallback(LoadResultTask loadResultTask) {
        this.task = loadResultTask;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        RewardVideoManager.getCampaignList(this.task.handler.owner);
        RewardVideoManager.isMuted(this.task.handler.owner);
        // Clears any queued message 5 so it is not delivered after this result; the owner's
        // handler may be null, so it is checked first.
        if (RewardVideoManager.getHandler(this.task.handler.owner) != null) {
            RewardVideoManager.getHandler(this.task.handler.owner).removeMessages(5);
        }
        // Reports failure at most once per owner: hasErrorReported is set before onLoadFail, so a
        // later failure from any callback that checks the flag is dropped.
        if (RewardVideoManager.getListener(this.task.handler.owner) != null && !this.task.handler.owner.hasErrorReported) {
            RewardVideoManager rewardVideoManager = this.task.handler.owner;
            rewardVideoManager.hasErrorReported = true;
            RewardLoadListener listener = RewardVideoManager.getListener(this.task.handler.owner);
            RewardVideoManager.getCampaignList(this.task.handler.owner);
            listener.onLoadFail(errorInfo);
        }
    }

    @Override
    public final void onSuccess() {
        // A loaded template alone is not enough: canShow judges the owner's current campaigns with
        // the handler's mode and reward type.
        if (this.task.handler.owner.canShow(RewardVideoManager.getCampaigns(this.task.handler.owner), this.task.handler.isBtMode, this.task.handler.rewardType)) {
            String unitId = RewardVideoManager.getUnitId(this.task.handler.owner);
            RewardVideoManager.getCampaignList(this.task.handler.owner);
            List readyList = RewardVideoManager.getReadyList(this.task.handler.owner);
            RewardVideoManager.isMuted(this.task.handler.owner);
            RewardVideoManager.logCampaignEvents(unitId, readyList);
            if (RewardVideoManager.getHandler(this.task.handler.owner) != null) {
                RewardVideoManager.getHandler(this.task.handler.owner).removeMessages(5);
            }
            // isPreloadDone lets onLoadSuccess fire only once per owner; a second success only
            // repeats the logging and the message removal.
            if (RewardVideoManager.getListener(this.task.handler.owner) != null && !this.task.handler.owner.isPreloadDone) {
                RewardVideoManager rewardVideoManager = this.task.handler.owner;
                rewardVideoManager.isPreloadDone = true;
                TextUtils.isEmpty(RewardVideoManager.getUnitId(this.task.handler.owner));
                RewardLoadListener listener = RewardVideoManager.getListener(this.task.handler.owner);
                RewardVideoManager.getCampaigns(this.task.handler.owner);
                listener.onLoadSuccess();
                return;
            }
            return;
        }
        RewardVideoManager.getCampaignList(this.task.handler.owner);
        RewardVideoManager.isMuted(this.task.handler.owner);
        if (RewardVideoManager.getHandler(this.task.handler.owner) != null) {
            RewardVideoManager.getHandler(this.task.handler.owner).removeMessages(5);
        }
        if (RewardVideoManager.getListener(this.task.handler.owner) != null && !this.task.handler.owner.hasErrorReported) {
            RewardVideoManager rewardVideoManager2 = this.task.handler.owner;
            rewardVideoManager2.hasErrorReported = true;
            // The template loaded but nothing can be shown, so the failure is reported with code
            // 880008 rather than with any caller error.
            ErrorInfo errorInfo = ErrorMessages.of(880008, StringDecoder.decodeString(""));
            RewardLoadListener listener = RewardVideoManager.getListener(this.task.handler.owner);
            RewardVideoManager.getCampaignList(this.task.handler.owner);
            listener.onLoadFail(errorInfo);
        }
    }
}
