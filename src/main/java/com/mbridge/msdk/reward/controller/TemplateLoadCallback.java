/*
 * Handles the template download that CampaignLoadCallback posts for a campaign with a template
 * URL. Failure saves campaigns under the task's request id and reports the error once, listing the
 * controller's cached campaigns. Success runs the adapter readiness check on the task's campaigns.
 * It then reports error 880015 once or sends a single notifyShowClosed, guarded by the same
 * controller flags as the other callbacks.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.message.ErrorMessages;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams;
import com.mbridge.msdk.reward.adapter.RewardCampaignAdapter;
import com.mbridge.msdk.reward.adapter.listener.ResourceLoadListener;
import com.mbridge.msdk.videocommon.VideoTemplate;

import strings.StringDecoder;

final class TemplateLoadCallback implements ResourceLoadListener {
    
    public final TemplateLoadTask task;
    
    public TemplateLoadCallback(TemplateLoadTask task) {
        this.task = task;
    }
    
    @Override
    public void onResourceLoadFailed(String placementId, String requestId, String unitId, VideoTemplate.Config adType, ErrorInfo errorDesc) {
        RewardAdController controller = task.callback.controller;
        // The request id comes from the task, because the listener's own arguments may differ.
        RewardAdController.saveCampaigns(controller, task.requestId, RewardAdController.getLocalCampaigns(controller));
        if (RewardAdController.getDispatcher(controller) != null && !controller.mIsCallbackSent) {
            controller.mIsCallbackSent = true;
            errorDesc.setMessage(StringDecoder.decodeString(""));
            if (task.callback.report == null) {
                task.callback.report = new ReportParams();
            }
            // Failure reports the controller's cached campaigns, whereas the success-path error
            // reports the task's campaigns.
            task.callback.report.setCampaignCache(RewardAdController.getCachedCampaigns(controller));
            task.callback.report.setUnitInfo(errorDesc);
            RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(controller), errorDesc, task.callback.report);
        }
    }
    
    @Override
    public void onResourceLoaded(String placementId, String requestId, String templateUrl, String unitId, String errorDesc, VideoTemplate.Config adType) {
        RewardCampaignAdapter adapter = task.callback.adapter;
        // A null adapter is treated as not ready, which sends the error path.
        if (adapter == null || !adapter.isReady(task.campaigns, task.callback.interstitial, task.callback.templateType)) {
            // Campaigns are saved under the templateUrl argument before the one-time error check.
            RewardAdController.saveCampaigns(task.callback.controller, templateUrl, RewardAdController.getLocalCampaigns(task.callback.controller));
            if (RewardAdController.getDispatcher(task.callback.controller) != null && !task.callback.controller.mIsCallbackSent) {
                task.callback.controller.mIsCallbackSent = true;
                ErrorInfo errorInfo = ErrorMessages.createWithText(880015, StringDecoder.decodeString(""));
                if (task.callback.report == null) {
                    task.callback.report = new ReportParams();
                }
                task.callback.report.setCampaignCache(task.campaigns);
                task.callback.report.setUnitInfo(errorInfo);
                RewardAdController.ShowDispatcher.notifyShowSuccess(RewardAdController.getDispatcher(task.callback.controller), errorInfo, task.callback.report);
            }
        } else if (RewardAdController.getDispatcher(task.callback.controller) != null && !task.callback.controller.mIsLoadFailed) {
            // Unlike the fallback callbacks, this path neither logs nor refreshes the report's
            // campaign cache; the report goes out as the originating callback left it, possibly
            // null.
            task.callback.controller.mIsLoadFailed = true;
            task.callback.controller.setExtraCampaigns(task.campaigns);
            RewardAdController.getDispatcher(task.callback.controller).notifyShowClosed(requestId, templateUrl, task.callback.report);
        }
    }
}
