// Stand-in for the Pangle SDK's playable/reward page context (rewarded and full-screen ads class): the parts its users read, none set up.
package com.bytedance.sdk.openadsdk.component.reward.playable;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardOverlay;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayableContext {
    public Activity activity;
    public Activity hostContext;
    public AdModel adModel;
    public AdModel model;
    public int styleType;
    public int expressType;
    public int renderType;
    public boolean soundMuted;
    public boolean timerEnabled;
    public int duration;
    public Handler handler;
    public Object rewardHolder;
    public MuteButton soundControl;
    public ResultFactory resultFactory;
    public VideoInfo videoInfo;
    public RewardOverlay overlayLayout;
    public TopLayoutManager topLayoutManager;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean needsRefresh = new AtomicBoolean(false);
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
    public String sourceTag;
    public Object pageInfo;
    public boolean ready;
    public PlayableController playableController;
    public ExpressHolder expressHolder;

    public static class ExpressHolder {
        public NativeExpressView getExpressView() {
            return null;
        }

        public boolean isRenderFailed() {
            return true;
        }
    }

    public static class ViewHolder {
        public View getActionView() {
            return null;
        }
    }

    public static class CountdownTimer {
        public void start(long millis) {
        }

        public void start() {
        }

        public void startWithDuration(long millis) {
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

    public static class ResultFactory {
        public void sendEvent(String event) {
        }

        public boolean isReady() {
            return false;
        }

        public long getRemainingTime() {
            return 0L;
        }

        public void setRemainingTime(long time) {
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
