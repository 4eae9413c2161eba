// Stand-in for the Pangle SDK's playable/reward page context (rewarded and full-screen ads class): the parts its users read, none set up.
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayableContext {
    public Activity activity;
    public Activity hostContext;
    public AdModel adModel;
    public String codeId;
    public String sessionId;
    public int slotType;
    public int orientation;
    public View rootView;
    public Handler mainHandler;
    public boolean muted;
    public boolean volumeSyncEnabled;
    public boolean jsBridgeEnabled;
    public final AtomicBoolean playableInteracted = new AtomicBoolean(false);
    public final AtomicBoolean rewardFinished = new AtomicBoolean(false);
    public ViewHolder viewHolder;
    public RewardWebController webController;
    public CountdownTimer countdownTimer;
    public RewardFlow rewardFlow;
    public RewardHost rewardHost;
    public RewardTracker rewardTracker;
    public TopBar topBar;
    public AudioControl audioManager;
    public MuteButton muteButton;
    public RewardProgress rewardProgress;

    public static class ViewHolder {
        public View getActionView() {
            return null;
        }
    }

    public static class CountdownTimer {
        public void start(long millis) {
        }
    }

    public static class RewardHost {
        public void finishReward() {
        }
    }

    public static class RewardFlow {
        public void onLoadingClosed(RewardHost host) {
        }

        public void onPlayableSkipped(RewardHost host) {
        }

        public void setVisible(boolean visible) {
        }
    }

    public static class RewardTracker {
        public void onCountdownStart() {
        }

        public void refresh() {
        }
    }

    public static class TopBar {
        public void setSkipVisible(boolean visible) {
        }

        public void setCountdownVisible(boolean visible) {
        }

        public void setCountdownText(String countdown, String tip) {
        }

        public void setCloseVisible(boolean visible) {
        }

        public void showCloseButton() {
        }

        public void setMuted(boolean muted) {
        }
    }

    public static class AudioControl {
        public boolean isReady() {
            return false;
        }

        public void setMute(boolean mute) {
        }

        public void syncVolume() {
        }

        public void setVolumeLevel(int level) {
        }
    }

    public static class MuteButton {
        public void setMuted(boolean muted) {
        }
    }

    public static class RewardProgress {
        public int getSkipRemaining(int countdown) {
            return 0;
        }

        public void onCountdownTick(int countdown) {
        }

        public boolean isRewardVerified() {
            return false;
        }

        public void onLoadTimeout() {
        }

        public void onPlayableResumed() {
        }
    }
}
