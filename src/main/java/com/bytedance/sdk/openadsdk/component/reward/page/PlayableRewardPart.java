/*
 * Drives a playable reward ad rendered as a template and tracks whether the reward has been
 * granted. onReward records the grant, stores the reward index, logs and notifies the reward, then
 * on the UI thread either finishes the playable (when the context is ready) or tells the
 * controller's listener that the reward arrived. Before any reward, and while rendering has not
 * failed, onPlayableReady registers this object as the call context of the template's JS object so
 * results come back live. Otherwise it runs the base behaviour and finishes on render failure.
 * Skip is always allowed, and the page does not close on finish.
 */
package com.bytedance.sdk.openadsdk.component.reward.page;

import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.flow.ExpressRenderInfo;
import com.bytedance.sdk.openadsdk.component.reward.RewardNotifier;
import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableContext;
import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableController;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.core.WebAdController;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.PlayableAdModel;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.event.PlayableEventLogger;
import com.bytedance.sdk.openadsdk.log.LogStatsManager;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.volume.CallContext;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class PlayableRewardPart extends RewardPart implements CallContext {
    /**
     * Cast from the context model, so construction throws ClassCastException unless the model is a
     * PlayableAdModel.
     */
    private final PlayableAdModel dataModel;
    /**
     * False until onReward runs and never reset in this class. It gates canInteract, the JS
     * registration in onPlayableReady and the logging in sendRewardState.
     */
    private boolean rewardGranted;

    public PlayableRewardPart(PlayableContext playableContext) {
        super(playableContext);
        dataModel = (PlayableAdModel) playableContext.model;
    }

    /**
     * Reports the result twice: through PlayableEventLogger with a one-entry map, and through
     * LogStatsManager with a JSON object holding the ad id and the result. A JSONException is
     * ignored, so the report is still sent with whatever keys were added.
     */
    public static void sendRewardEvent(AdModel model, boolean result, String sourceTag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ReflectHelper.decode(""), result);
        PlayableEventLogger.logEvent(ReflectHelper.decode(""), model, sourceTag, params);

        JSONObject extraObj = new JSONObject();
        try {
            extraObj.put(ReflectHelper.decode(""), model.getAdId());
            extraObj.put(ReflectHelper.decode(""), result);
        } catch (JSONException e) {
            //ignore
        }
        LogStatsManager.getInstance().report(ReflectHelper.decode(""), extraObj);

    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean canSkip() {
        return true;
    }

    @Override
    public boolean shouldCloseOnFinish() {
        return false;
    }

    @Override
    public void onReward(final int rewardAmount, final long rewardTotal) {
        rewardGranted = true;
        // rewardAmount counts from 1 while the stored index counts from 0; for example, amount 1
        // gives index 0, and the same index goes to RewardNotifier.
        dataModel.setRewardIndex(rewardAmount - 1);

        PlayableEventLogger.logReward(dataModel, playableContext.sourceTag, rewardAmount, rewardTotal);
        RewardNotifier.notifyReward(dataModel.getRewardInfo(), rewardAmount - 1, playableContext.pageInfo);
        // The remaining steps touch views and the controller, so they run on the UI thread. At
        // that point rewardGranted is already true, so onPlayableReady takes its base branch.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onPlayableReady();

                if (playableContext.ready) {
                    finishPlayable();
                    playableContext.playableController.notifyFinished();
                } else {
                    PlayableController.Listener listener = playableContext.playableController.getListener();
                    if (listener != null) {
                        listener.onRewardArrived();
                    }
                }
            }
        });
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void attachLayout(FrameLayout parent) {

    }

    @Override
    public void bindTemplate(ExpressRenderInfo renderInfo) {
        // Renders straight into the holder's express view; no null check is made here.
        playableContext.expressHolder.getExpressView().render(renderInfo);
    }

    @Override
    public void attachFullLayout(RewardFullBaseLayout parent) {
        if(fullLayoutHelper.isPlayableStyle(dataModel)){
            fullLayoutHelper.attachPlayableLayout(dataModel, parent, playableContext);
            return;
        }

        super.attachFullLayout(parent);
    }

    @Override
    public void onPlayableReady() {
        // Nothing happens once the activity is finishing.
        if (playableContext.activity.isFinishing()) {
            return;
        }

        // Registering the call context only makes sense while rendering works and no reward has
        // been granted yet.
        if (!playableContext.expressHolder.isRenderFailed() && !rewardGranted) {
            final NativeExpressView template = playableContext.expressHolder.getExpressView();
            if (template != null) {
                WebAdController jsObject = template.getJsObject();
                if(jsObject != null){
                    // 实时回传发奖结果
                    jsObject.setCallContext(this);
                }
            }
        } else {
            super.onPlayableReady();

            // Only a render failure finishes the playable here; after a grant with a working
            // render, only the base behaviour runs.
            if (playableContext.expressHolder.isRenderFailed()) {
                finishPlayable();
                playableContext.playableController.notifyFinished();
            }
        }
    }

    @Override
    public boolean canInteract() {
        return rewardGranted;
    }

    /**
     * Logs only while no reward has been granted; after onReward these calls have no effect.
     */
    public void sendRewardState(boolean result) {
        if (!rewardGranted) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(ReflectHelper.decode(""), result);
            PlayableEventLogger.logEvent(ReflectHelper.decode(""), dataModel, playableContext.sourceTag, params);
        }
    }
}
