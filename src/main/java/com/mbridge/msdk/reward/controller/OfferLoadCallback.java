/*
 * Listener for offer loading that shares controller flags with CampaignLoadCallback. A failure
 * clears mIsCached, fills the report and sends the error once under mIsCallbackSent. A success
 * sets mIsCached and, only if the campaigns are already playable, posts a single OfferLoadTask
 * whose result OfferFallbackCallback handles. If the campaigns arrive later, CampaignLoadCallback
 * posts the follow-up itself.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.reward.adapter.RewardCampaignAdapter;
import com.mbridge.msdk.reward.adapter.listener.OfferLoadListener;

import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

final class OfferLoadCallback implements OfferLoadListener {
    
    public final RewardAdController controller;
    public final CampaignEx campaign;
    /**
     * Raw list captured at construction; readiness checks and reports in OfferFallbackCallback use
     * it.
     */
    public final CopyOnWriteArrayList campaigns;
    public final RewardCampaignAdapter adapter;
    public final boolean interstitial;
    public final int templateType;
    public ReportParams report;
    
    public OfferLoadCallback(RewardAdController controller, CampaignEx campaign, CopyOnWriteArrayList campaigns, 
                     RewardCampaignAdapter adapter, boolean interstitial, int templateType) {
        this.controller = controller;
        this.campaign = campaign;
        this.campaigns = campaigns;
        this.adapter = adapter;
        this.interstitial = interstitial;
        this.templateType = templateType;
        // As in CampaignLoadCallback, the report may be null here and is created on first need;
        // campaign must be non-null.
        this.report = (ReportParams) ReportCacheManager.getInstance().getReportCache().get(campaign.getLocalRequestId());
    }
    
    @Override
    public void onOfferLoadFailed(String placementId, String unitId, ErrorInfo errorDesc) {
        // When an error is supplied, the save key becomes the unit id from the error's ids, so
        // getIds() must return non-null.
        String errDesc = "";
        if (errorDesc != null) {
            errDesc = errorDesc.getIds().getUnitId();
            errorDesc.setMessage(StringDecoder.decodeString(""));
        }
        RewardAdController.saveCampaigns(controller, errDesc, RewardAdController.getLocalCampaigns(controller));
        // The report is filled even when the callback was already sent, so the shared report
        // object still records this failure.
        if (report == null) {
            report = new ReportParams();
        }
        report.setUnitInfo(errorDesc);
        report.setCampaignCache(campaigns);
        // Clearing mIsCached stops CampaignLoadCallback from posting the interstitial follow-up.
        controller.mIsCached = false;
        if (RewardAdController.getDispatcher(controller) != null && !controller.mIsCallbackSent) {
            controller.mIsCallbackSent = true;
            RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(controller), errorDesc, report);
        }
    }
    
    @Override
    public void onOfferLoaded(String placementId, String unitId, String requestId, String errorDesc) {
        // Set before the playable check so a CampaignLoadCallback arriving later sees the offer as
        // loaded.
        controller.mIsCached = true;
        if (controller.mIsPlayable && !controller.mIsFallbackUsed) {
            // With no handler, mIsFallbackUsed stays false and CampaignLoadCallback may still post
            // the follow-up later.
            if (RewardAdController.getHandler(controller) != null) {
                controller.mIsFallbackUsed = true;
                RewardAdController.getHandler(controller).post(new OfferLoadTask(this, requestId, placementId, unitId));
            }
        }
    }
}
