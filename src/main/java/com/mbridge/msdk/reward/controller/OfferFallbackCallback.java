/*
 * Finishes the follow-up that OfferLoadCallback posts as OfferLoadTask once both the offer and the
 * campaigns have loaded. It works on the campaign list and report held by that OfferLoadCallback,
 * reached through the task. Failure saves campaigns under the task's unit id and reports the error
 * once under mIsCallbackSent. Success checks adapter readiness, then sends either error 880015
 * once or a single notifyShowClosed guarded by mIsLoadFailed.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.reward.adapter.RewardCampaignAdapter;
import com.mbridge.msdk.reward.adapter.listener.ResourceLoadListener;
import com.mbridge.msdk.videocommon.VideoTemplate;

import strings.StringDecoder;

final class OfferFallbackCallback implements ResourceLoadListener {
    
    public final OfferLoadTask task;
    
    public OfferFallbackCallback(OfferLoadTask task) {
        this.task = task;
    }
    
    @Override
    public void onResourceLoadFailed(String placementId, String requestId, String unitId, VideoTemplate.Config adType, ErrorInfo errorDesc) {
        OfferLoadCallback callback = task.callback;
        RewardAdController controller = callback.controller;
        // Campaigns are keyed by the unit id stored in the task, not by the listener's arguments.
        RewardAdController.saveCampaigns(controller, task.unitId, RewardAdController.getLocalCampaigns(controller));
        if (RewardAdController.getDispatcher(controller) != null && !controller.mIsCallbackSent) {
            controller.mIsCallbackSent = true;
            if (errorDesc != null) {
                errorDesc.setMessage(StringDecoder.decodeString(""));
            }
            // The report is created lazily on the shared OfferLoadCallback, so its fields persist
            // for any later callback using that object.
            if (callback.report == null) {
                callback.report = new ReportParams();
            }
            callback.report.setCampaignCache(callback.campaigns);
            callback.report.setUnitInfo(errorDesc);
            RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(controller), errorDesc, callback.report);
        }
    }
    
    @Override
    public void onResourceLoaded(String placementId, String requestId, String templateUrl, String unitId, String errorDesc, VideoTemplate.Config adType) {
        OfferLoadCallback callback = task.callback;
        RewardAdController controller = callback.controller;
        RewardCampaignAdapter adapter = callback.adapter;
        // Readiness uses the campaign list captured when the offer load began, not anything the
        // listener supplies.
        if (adapter == null || !adapter.isReady(callback.campaigns, callback.interstitial, callback.templateType)) {
            // Here the save key is the listener's templateUrl argument.
            RewardAdController.saveCampaigns(controller, templateUrl, RewardAdController.getLocalCampaigns(controller));
            if (RewardAdController.getDispatcher(controller) != null && !controller.mIsCallbackSent) {
                controller.mIsCallbackSent = true;
                ErrorInfo errorInfo = ErrorMessages.createWithText(880015, StringDecoder.decodeString(""));
                if (callback.report == null) {
                    callback.report = new ReportParams();
                }
                callback.report.setCampaignCache(callback.campaigns);
                callback.report.setUnitInfo(errorInfo);
                RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(controller), errorInfo, callback.report);
            }
        } else if (RewardAdController.getDispatcher(controller) != null && !controller.mIsLoadFailed) {
            // The first ready result sets the flag; any later ready callback on this controller
            // skips the notification.
            controller.mIsLoadFailed = true;
            SdkLog.debug(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
            controller.setExtraCampaigns(callback.campaigns);
            if (callback.report != null) {
                callback.report.setCampaignCache(callback.campaigns);
            }
            RewardAdController.getDispatcher(controller).notifyShowClosed(requestId, templateUrl, callback.report);
        }
    }
}
