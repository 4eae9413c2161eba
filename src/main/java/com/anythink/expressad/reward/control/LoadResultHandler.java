/*
 * Receives the result of a cache load for one campaign and drives the owning RewardVideoManager's
 * state. A failure resets isLoaded and reports onLoadFail once, unless the campaign's ignored
 * error types exempt it. A success sets isLoaded and, when a request is in progress and nothing
 * plays, claims isPlaying under cacheLock and posts a LoadResultTask to the owner's handler; that
 * task continues through BtLoadResultCallback.
 */
package com.anythink.expressad.reward.control;

import strings.StringDecoder;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;

final class LoadResultHandler implements RewardCacheManager.LoadResultCallback {

    public final Campaign2 campaign;

    public final boolean isBtMode;

    public final int rewardType;

    public final RewardVideoManager owner;

    public LoadResultHandler(RewardVideoManager rewardVideoManager, Campaign2 camgain, boolean btMode, int type) {
        this.owner = rewardVideoManager;
        this.campaign = camgain;
        this.isBtMode = btMode;
        this.rewardType = type;
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        if (RewardVideoManager.getCampaignList(this.owner).get(0) != null) {
            RewardVideoManager.getCampaignList(this.owner).size();
        }
        // Failure is reported unless the ignored types contain 3, or contain 2 while the cache key
        // equals the origin key. Example: types [2] with equal keys are ignored; types [2] with
        // different keys are reported; null or empty types are always reported.
        if (this.campaign.getIgnoredErrorTypes() == null || this.campaign.getIgnoredErrorTypes().size() <= 0 || (!this.campaign.getIgnoredErrorTypes().contains(3) && (!this.campaign.getCacheKey().equals(this.campaign.getOriginKey()) || !this.campaign.getIgnoredErrorTypes().contains(2)))) {
            this.owner.isLoaded = false;
            RewardVideoManager.getUnitId(this.owner);
            RewardVideoManager.getCampaignList(this.owner);
            RewardVideoManager.isMuted(this.owner);
            if (RewardVideoManager.getHandler(this.owner) != null) {
                RewardVideoManager.getHandler(this.owner).removeMessages(5);
            }
            if (RewardVideoManager.getListener(this.owner) != null && !this.owner.hasErrorReported) {
                RewardVideoManager rewardVideoManager = this.owner;
                rewardVideoManager.hasErrorReported = true;
                // The incoming message is replaced before delivery; a null errorInfo is passed to
                // onLoadFail as null.
                if (errorInfo != null) {
                    errorInfo.setMessage(StringDecoder.decodeString(""));
                }
                RewardLoadListener listener = RewardVideoManager.getListener(this.owner);
                RewardVideoManager.getCampaignList(this.owner);
                listener.onLoadFail(errorInfo);
            }
        }
    }

    @Override
    public final void onSuccess(String str, String str2, String str3) {
        this.owner.isLoaded = true;
        // Nothing is posted when no request is pending, something already plays, or the owner has
        // no handler; isLoaded stays true so OfferLoadHandler can post the batch later.
        if (!this.owner.isRequesting || this.owner.isPlaying || RewardVideoManager.getHandler(this.owner) == null) {
            StringDecoder.decodeString("");
            boolean requesting = this.owner.isRequesting;
            StringDecoder.decodeString("");
            boolean playing = this.owner.isPlaying;
            return;
        }
        // isPlaying is re-checked inside cacheLock, so only one of two racing callbacks sets it
        // and posts; OfferLoadHandler guards the same flag with the same lock.
        synchronized (this.owner.cacheLock) {
            if (this.owner.isPlaying) {
                return;
            }
            this.owner.isPlaying = true;
        }
        // The argument order differs from onSuccess: str3 comes first, then str and str2.
        RewardVideoManager.getHandler(this.owner).post(new LoadResultTask(this, str3, str, str2));
    }
}
