/*
 * Background job that gives the controller a campaign database, fetched from the SDK context only
 * when the controller holds none yet, and then passes the controller's placement id to the
 * ForegroundCallback bound to that database. Any Throwable is caught and logged, so nothing
 * escapes run() to the thread that runs it.
 */
package com.mbridge.msdk.reward.controller;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.db.ForegroundCallback;
import com.mbridge.msdk.foundation.tools.SdkLog;

import strings.StringDecoder;

final class CacheWriteTask implements Runnable {
    
    public final RewardAdController controller;
    
    public CacheWriteTask(RewardAdController controller) {
        this.controller = controller;
    }
    
    @Override
    public void run() {
        try {
            if (RewardAdController.getRewardDatabase(controller) == null) {
                RewardAdController.setDatabase(controller, CampaignDbHelper.getInstance(SdkController.getInstance().getContext()));
            }
            ForegroundCallback instance = ForegroundCallback.getInstance(RewardAdController.getRewardDatabase(controller));
            // ForegroundCallback.getInstance may return null; the update is then skipped, with no
            // retry.
            if (instance != null) {
                instance.update(RewardAdController.getPlacementId(controller));
            }
        } catch (Throwable e) {
            SdkLog.error(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        }
    }
}
