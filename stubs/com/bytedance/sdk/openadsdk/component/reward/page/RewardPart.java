// Stand-in for the Pangle SDK's reward page part base (rewarded and full-screen ads class): what the parts override and call, no logic.
package com.bytedance.sdk.openadsdk.component.reward.page;

import android.app.Dialog;
import android.widget.FrameLayout;
import com.bytedance.sdk.component.adexpress.flow.ExpressRenderInfo;
import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableContext;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.core.click.ClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public abstract class RewardPart extends RewardViewState {
    public final FullLayoutHelper fullLayoutHelper = new FullLayoutHelper();
    public ClickListener clickListener;
    public Object interactionListener;
    public Dialog dialog;

    public RewardPart(PlayableContext playableContext) {
        super(playableContext);
    }

    public boolean canSkip() {
        return false;
    }

    public boolean isSkipEnabled() {
        return false;
    }

    public boolean shouldCloseOnFinish() {
        return true;
    }

    public void onPrepare() {
    }

    public void attachLayout(FrameLayout parent) {
    }

    public void attachFullLayout(RewardFullBaseLayout parent) {
    }

    public MuteListener createMuteListener() {
        return null;
    }

    public void onReward(int rewardAmount, long rewardTotal) {
    }

    public void bindTemplate(ExpressRenderInfo renderInfo) {
    }

    public void onPlayableReady() {
    }

    public void finishPlayable() {
    }

    public void onRewardReady() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onTimeUp() {
    }

    public void showEndCard() {
    }

    public interface MuteListener {
        void onMuteChanged(boolean mute);
    }

    public static class FullLayoutHelper {
        public void attachNewSeriesLayout(RewardFullBaseLayout parent) {
        }

        public void attachFullStyleLayout(RewardFullBaseLayout parent) {
        }

        public boolean isPlayableStyle(AdModel model) {
            return false;
        }

        public void attachPlayableLayout(AdModel model, RewardFullBaseLayout parent, PlayableContext context) {
        }
    }
}
