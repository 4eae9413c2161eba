/*
 * Listener for campaign load results that, for each loaded campaign, starts a template download,
 * reports readiness, or reports error 880015 through the controller's dispatcher. Its state sits
 * in flags on the controller: mIsCallbackSent and mIsLoadFailed each let their notification fire
 * once, and mIsPlayable, mIsCached and mIsFallbackUsed link it to OfferLoadCallback. For
 * interstitials, whichever of this callback and the offer callback finishes second posts the
 * follow-up task, and mIsFallbackUsed keeps it to one post. The report object is shared with the
 * follow-up callbacks through the public report field.
 */
package com.mbridge.msdk.reward.controller;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.reward.adapter.RewardCampaignAdapter;
import com.mbridge.msdk.reward.adapter.listener.CampaignLoadListener;

import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

final class CampaignLoadCallback implements CampaignLoadListener {
    
    public final RewardAdController controller;
    public final CampaignEx campaign;
    public final boolean interstitial;
    public final RewardCampaignAdapter adapter;
    public final int templateType;
    /**
     * Taken from the report cache by the campaign's local request id; may be null, so the error
     * paths create it on demand and callbacks holding this object see that instance.
     */
    public ReportParams report;
    
    public CampaignLoadCallback(RewardAdController controller, CampaignEx campaign, boolean interstitial, RewardCampaignAdapter adapter, int templateType) {
        this.controller = controller;
        this.campaign = campaign;
        this.interstitial = interstitial;
        this.adapter = adapter;
        this.templateType = templateType;
        // The campaign must be non-null here, since its request id is read at once.
        this.report = (ReportParams) ReportCacheManager.getInstance().getReportCache().get(campaign.getLocalRequestId());
    }
    
    @Override
    public void onCampaignsLoaded(String placementId, String requestId, String unitId, CopyOnWriteArrayList<CampaignEx> campaigns) {
        // Set before any branch runs, so a later OfferLoadCallback.onOfferLoaded knows campaign
        // data exists and posts its follow-up itself.
        controller.mIsPlayable = true;
        if (!interstitial) {
            // Each item takes exactly one of three branches: template download, ready
            // notification, or error report.
            for (CampaignEx item : campaigns) {
                // A campaign with a non-empty template URL that does not contain the decoded
                // marker, plus a live handler, has its template fetched; TemplateLoadCallback then
                // reports the outcome.
                if (item != null && item.getRewardTemplateMode() != null
                        && !TextUtils.isEmpty(item.getRewardTemplateMode().getUrl())
                        && !item.getRewardTemplateMode().getUrl().contains(StringDecoder.decodeString(""))
                        && RewardAdController.getHandler(controller) != null) {
                    RewardAdController.getHandler(controller).post(new TemplateLoadTask(this, item, campaigns, placementId, requestId, unitId));
                    continue;
                }
                // isReady is checked against the whole list, not the current item, so in one pass
                // every item that reaches this point gets the same answer.
                if (adapter != null && adapter.isReady(campaigns, interstitial, templateType)) {
                    // mIsLoadFailed works here as a one-shot guard: the first ready item sets it,
                    // and later items, or later callbacks that test it, skip notifyShowClosed.
                    if (RewardAdController.getDispatcher(controller) != null && !controller.mIsLoadFailed) {
                        controller.mIsLoadFailed = true;
                        SdkLog.debug(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                        controller.setExtraCampaigns(campaigns);
                        if (report != null) {
                            report.setCampaignCache(campaigns);
                        }
                        RewardAdController.getDispatcher(controller).notifyShowClosed(placementId, requestId, report);
                    }
                    continue;
                }
                // Reached only when the adapter is missing or not ready; campaigns are saved under
                // the request id before the one-time error report.
                RewardAdController.saveCampaigns(controller, requestId, RewardAdController.getLocalCampaigns(controller));
                if (RewardAdController.getDispatcher(controller) != null && !controller.mIsCallbackSent) {
                    controller.mIsCallbackSent = true;
                    ErrorInfo errorInfo = ErrorMessages.createWithText(880015, StringDecoder.decodeString(""));
                    if (report == null) {
                        report = new ReportParams();
                    }
                    // The report lists the controller's cached campaigns, not the loop's list.
                    report.setCampaignCache(RewardAdController.getCachedCampaigns(controller));
                    report.setUnitInfo(errorInfo);
                    RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(controller), errorInfo, report);
                }
            }
        } else if (controller.mIsCached && !controller.mIsFallbackUsed) {
            // Interstitial path: runs only once the offer has loaded (mIsCached) and no follow-up
            // was posted yet. With no handler the flag stays false, so OfferLoadCallback can still
            // post later.
            if (RewardAdController.getHandler(controller) != null) {
                controller.mIsFallbackUsed = true;
                RewardAdController.getHandler(controller).post(new FallbackLoadTask(this, unitId, placementId, requestId, campaigns));
            }
        }
    }
    
    @Override
    public void onCampaignsLoadFailed(CopyOnWriteArrayList<CampaignEx> list, ErrorInfo errorDesc) {
        // Clearing mIsPlayable stops a later onOfferLoaded from posting OfferLoadTask.
        controller.mIsPlayable = false;
        // On failure the campaigns are saved under the placement id rather than a request id.
        RewardAdController.saveCampaigns(controller, RewardAdController.getPlacementId(controller), RewardAdController.getLocalCampaigns(controller));
        if (RewardAdController.getDispatcher(controller) != null && !controller.mIsCallbackSent) {
            controller.mIsCallbackSent = true;
            if (report == null) {
                report = new ReportParams();
            }
            report.setCampaignCache(list);
            // A null errorDesc still goes to the dispatcher; the report then carries null unit
            // info.
            if (errorDesc != null) {
                errorDesc.setMessage(StringDecoder.decodeString(""));
            }
            report.setUnitInfo(errorDesc);
            RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(controller), errorDesc, report);
        }
    }
}
