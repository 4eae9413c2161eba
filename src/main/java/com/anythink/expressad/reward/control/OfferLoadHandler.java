/*
 * Reacts to an offer request for the owning RewardVideoManager and dispatches follow-up work onto
 * the owner's handler. onOfferLoaded marks the owner as requesting. Outside bt mode it walks each
 * campaign: it posts an OfferLoadItemTask for every campaign with a usable template URL and
 * settles the result directly for the rest. In bt mode it posts one OfferLoadBatchTask once
 * loading has finished and nothing plays. onOfferFailed clears isRequesting and posts an
 * OfferLoadFailTask when both a listener and a handler exist.
 */
package com.anythink.expressad.reward.control;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.error.ErrorMessages;
import com.anythink.expressad.foundation.model.Campaign2;

final class OfferLoadHandler implements RewardCacheManager.OfferLoadCallback {

    public final boolean isBtMode;
    public final int rewardType;
    public final Campaign2 campaign;
    public final RewardVideoManager owner;

    public OfferLoadHandler(RewardVideoManager rewardVideoManager, boolean btMode, Campaign2 camgain, int type) {
        this.owner = rewardVideoManager;
        this.isBtMode = btMode;
        this.campaign = camgain;
        this.rewardType = type;
    }

    @Override
    public final void onOfferLoaded(final String str, final String str2, final String str3, final CopyOnWriteArrayList<Campaign2> copyOnWriteArrayList) {
        StringDecoder.decodeString("");
        copyOnWriteArrayList.size();
        // isRequesting is set before any posting, because LoadResultHandler.onSuccess requires it
        // before it posts its own task.
        this.owner.isRequesting = true;
        if (!this.isBtMode) {
            Iterator<Campaign2> it = copyOnWriteArrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    Campaign2 next = it.next();
                    // A campaign goes to per-item loading when its template URL is non-empty and
                    // lacks the decoded string, and the owner has a handler; continue then skips
                    // the direct settling below.
                    if (next != null && next.getRewardTemplate() != null && !TextUtils.isEmpty(next.getRewardTemplate().getUrl()) && !next.getRewardTemplate().getUrl().contains(StringDecoder.decodeString("")) && RewardVideoManager.getHandler(this.owner) != null) {
                        RewardVideoManager.getHandler(this.owner).post(new OfferLoadItemTask(this, next, str, str2, str3, copyOnWriteArrayList));
                        continue;
                    }
                    // Each other campaign settles the load at once from canShow. This can happen
                    // once per skipped campaign, so the once-only flags keep the listener from
                    // hearing the same outcome repeatedly.
                    if (!this.owner.canShow(RewardVideoManager.getCampaigns(this.owner), this.isBtMode, this.rewardType)) {
                        StringDecoder.decodeString("");
                        copyOnWriteArrayList.get(0).getRequestId();
                        RewardVideoManager.getCampaignList(this.owner);
                        RewardVideoManager.isMuted(this.owner);
                        if (RewardVideoManager.getHandler(this.owner) != null) {
                            RewardVideoManager.getHandler(this.owner).removeMessages(5);
                        }
                        if (RewardVideoManager.getListener(this.owner) != null && !this.owner.hasErrorReported) {
                            this.owner.hasErrorReported = true;
                            ErrorInfo errorInfo = ErrorMessages.of(880015, StringDecoder.decodeString(""));
                            RewardLoadListener listener = RewardVideoManager.getListener(this.owner);
                            RewardVideoManager.getCampaigns(this.owner);
                            listener.onLoadFail(errorInfo);
                        }
                    } else {
                        StringDecoder.decodeString("");
                        copyOnWriteArrayList.get(0).getRequestId();
                        String unitId = RewardVideoManager.getUnitId(this.owner);
                        List readyList = RewardVideoManager.getReadyList(this.owner);
                        RewardVideoManager.isMuted(this.owner);
                        RewardVideoManager.logCampaignEvents(unitId, readyList);
                        if (RewardVideoManager.getHandler(this.owner) != null) {
                            RewardVideoManager.getHandler(this.owner).removeMessages(5);
                        }
                        if (RewardVideoManager.getListener(this.owner) != null && !this.owner.isPreloadDone) {
                            this.owner.isPreloadDone = true;
                            RewardLoadListener listener = RewardVideoManager.getListener(this.owner);
                            RewardVideoManager.getCampaigns(this.owner);
                            listener.onLoadSuccess();
                        }
                    }
                } else {
                    return;
                }
            }
        } else if (!this.owner.isLoaded || this.owner.isPlaying || RewardVideoManager.getHandler(this.owner) == null) {
            StringDecoder.decodeString("");
            boolean loaded = this.owner.isLoaded;
            StringDecoder.decodeString("");
            boolean playing = this.owner.isPlaying;
        } else {
            // isPlaying is claimed under cacheLock, the same lock LoadResultHandler uses, so only
            // one of the two paths posts a task.
            synchronized (this.owner.cacheLock) {
                if (this.owner.isPlaying) {
                    return;
                }
                this.owner.isPlaying = true;
            }
            RewardVideoManager.getHandler(this.owner).post(new OfferLoadBatchTask(this, str3, str2, copyOnWriteArrayList));
        }
    }

    @Override
    public final void onOfferFailed(final CopyOnWriteArrayList<Campaign2> copyOnWriteArrayList, final ErrorInfo errorInfo) {
        // Clearing isRequesting stops a later LoadResultHandler.onSuccess from posting a
        // LoadResultTask for this failed request.
        this.owner.isRequesting = false;
        if (copyOnWriteArrayList != null) {
            copyOnWriteArrayList.size();
        }
        // Without a listener or a handler, the failure is dropped after isRequesting is reset.
        if (RewardVideoManager.getListener(this.owner) == null || RewardVideoManager.getHandler(this.owner) == null) {
            return;
        }
        RewardVideoManager.getHandler(this.owner).post(new OfferLoadFailTask(this, copyOnWriteArrayList, errorInfo));
    }
}
