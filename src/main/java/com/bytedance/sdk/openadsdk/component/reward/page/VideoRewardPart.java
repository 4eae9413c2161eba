/*
 * Handles the reward page for video and playable ads, and allows skipping at any time.
 * onRewardReady shows the playable end card when the web controller reports it shown and not
 * closed, mutes video-playable ads on a silent device, then starts the countdown. For playable
 * models, pause and resume drop any queued message 600 and send an event through resultFactory.
 * onTimeUp zeroes the remaining time when no dialog is showing.
 */
package com.bytedance.sdk.openadsdk.component.reward.page;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableContext;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

import app.strings.ReflectHelper;

public class VideoRewardPart extends RewardPart {

    public VideoRewardPart(PlayableContext playableContext) {
        super(playableContext);
    }

    public static boolean isVideoOrPlayable(AdModel model) {
        return PlayableUtils.isVideoPlayable(model) || PlayableUtils.isPlayable(model);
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
    public void onPrepare() {

    }

    @Override
    public void onRewardReady() {
        if (PlayableUtils.hasPlayableEndCard(adModel) && playableContext.webController.isEndCardShown() && !playableContext.webController.isClosed()) {
            showEndCard();
        }

        if (PlayableUtils.isVideoPlayable(playableContext.model)) {
            // Volume 0 sets the muted flag; once it is set, here or earlier, both the top-bar icon
            // and the sound control are muted.
            if (DeviceUtils.getVolume() == 0) {
                playableContext.soundMuted = true;
            }
            if (playableContext.soundMuted) {
                playableContext.topLayoutManager.setSoundMute(true);
                playableContext.soundControl.setMuted(true);
            }
        }
        // The countdown starts in every case, after the end-card and mute handling.
        playableContext.countdownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PlayableUtils.isPlayable(playableContext.model)) {
            // Any queued message 600 is removed on both pause and resume before the event is sent.
            eventHandler.removeMessages(600);
            playableContext.resultFactory.sendEvent(ReflectHelper.decode(""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PlayableUtils.isPlayable(playableContext.model)) {
            eventHandler.removeMessages(600);
            playableContext.resultFactory.sendEvent(ReflectHelper.decode(""));
        }
    }

    @Override
    public void attachLayout(FrameLayout parent) {

    }

    @Override
    public void onTimeUp() {
        // Acts only when resultFactory is ready and the model is playable. The remaining time is
        // forced to 0 only when no dialog is showing and the value is not negative; for example,
        // 3000 becomes 0 while -1 is left unchanged.
        if (playableContext.resultFactory.isReady() && PlayableUtils.isPlayable(playableContext.model)) {
            playableContext.resultFactory.sendEvent(ReflectHelper.decode(""));
            if (dialog == null || !dialog.isShowing()) {
                if (playableContext.resultFactory.getRemainingTime() >= 0) {
                    playableContext.resultFactory.setRemainingTime(0L);
                }
            }
        }
    }

}
