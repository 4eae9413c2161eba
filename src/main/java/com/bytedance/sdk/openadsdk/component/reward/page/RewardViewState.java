/*
 * Holds the views and controllers of one reward page, copied from a PlayableContext at
 * construction, and sets top-bar and overlay visibility for the current phase. updateVisibility
 * picks among the compact style, the state before the end card, and the end-card state. isVideoAd
 * and canInteract read the context model and its destroyed, finished and refresh flags. bindVideo
 * supplies the video manager and UI handler later, so those two fields are null until it runs.
 */
package com.bytedance.sdk.openadsdk.component.reward.page;

import android.view.View;

import com.bytedance.sdk.component.utils.UiHandler;
import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableContext;
import com.bytedance.sdk.openadsdk.component.reward.playable.RewardWebController;
import com.bytedance.sdk.openadsdk.component.reward.playable.TopLayoutManager;
import com.bytedance.sdk.openadsdk.component.reward.playable.VideoInfo;
import com.bytedance.sdk.openadsdk.component.reward.view.FullRewardExpressView;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdStyleUtils;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

public class RewardViewState {
    public final com.bytedance.sdk.openadsdk.component.reward.view.RewardOverlay fullView;
    public final RewardWebController endCardView;
    public final TopLayoutManager stateController;
    public final VideoInfo videoInfo;
    /**
     * Not final, unlike the view fields; it starts as the context model.
     */
    public AdModel adModel;
    public PlayableContext playableContext;
    public UiHandler eventHandler;
    public int styleType;
    public com.bytedance.sdk.openadsdk.core.video.player.VideoManager videoManager;
    public int expressType;

    public RewardViewState(PlayableContext playableContext) {
        this.playableContext = playableContext;
        adModel = playableContext.model;

        styleType = playableContext.styleType;
        expressType = playableContext.expressType;
        videoInfo = playableContext.videoInfo;
        fullView = playableContext.overlayLayout;
        endCardView = playableContext.webController;
        stateController = playableContext.topLayoutManager;
    }

    public void bindVideo(com.bytedance.sdk.openadsdk.core.video.player.VideoManager videoManager, UiHandler uiHandler) {
        this.videoManager = videoManager;
        this.eventHandler = uiHandler;
    }

    /**
     * Does nothing once the context is destroyed. For compact style it returns early with sound
     * hidden, dislike shown and bottom bar and background gone, so endCardShown is ignored.
     */
    public void updateVisibility(boolean endCardShown) {
        if (playableContext.destroyed.get()) {
            return;
        }

        if (adModel != null && adModel.isCompactStyle()) {
            stateController.setShowSound(false);
            stateController.setShowDislike(true);
            playableContext.overlayLayout.setBottomBarVisibility(View.GONE);
            playableContext.overlayLayout.setBackgroundVisibility(View.GONE);
            return;
        }

        if (!endCardShown) {
            stateController.setShowSound(false);
            stateController.setShowDislike(false);
            stateController.setShowSkip(false);
            playableContext.overlayLayout.setMaskVisibility(View.GONE);
        } else {
            stateController.setShowDislike(playableContext.model.isDislikeEnabled());
            if (PlayableUtils.isPlayable(playableContext.model) || isVideoAd()) {
                stateController.setShowSound(true);
            }
            // Skip is shown for video ads, or when this object is an ImageEndCardPart whose model
            // allows skipping. Otherwise the top layout is hidden and the mask shown.
            if (isVideoAd() || (this instanceof ImageEndCardPart && playableContext.model.isSkipAllowed())) {
                stateController.setShowSkip(true);
            } else {
                stateController.hideTopLayout();
                playableContext.overlayLayout.setMaskVisibility(View.VISIBLE);
            }
        }

        // With the end card showing, express rendering makes the bottom bar and background
        // visible, and any other render type hides both. Before the end card, the bar is
        // INVISIBLE, keeping its layout space, while the background is gone.
        if (endCardShown) {
            if (playableContext.renderType == FullRewardExpressView.EXPRESS_RENDER_TYPE){
                playableContext.overlayLayout.setBottomBarVisibility(View.VISIBLE);
                playableContext.overlayLayout.setBackgroundVisibility(View.VISIBLE);
            } else {
                playableContext.overlayLayout.setBottomBarVisibility(View.GONE);
                playableContext.overlayLayout.setBackgroundVisibility(View.GONE);
            }
        } else {
            playableContext.overlayLayout.setBottomBarVisibility(View.INVISIBLE);
            playableContext.overlayLayout.setBackgroundVisibility(View.GONE);
        }
    }

    public boolean isVideoAd() {
        // True for video-style models or for image modes 15, 5 and 50.
        return playableContext.model.isVideoStyle() || playableContext.model.getImageMode() == 15 || playableContext.model.getImageMode() == 5 || playableContext.model.getImageMode() == 50;
    }

    public void updateSoundState() {
        if (PlayableUtils.isVideoPlayable(playableContext.model)) {
            // Device volume 0 forces the muted flag on for video-playable models, but nothing here
            // sets it back to false. The top layout therefore shows whatever flag the context
            // holds.
            if (DeviceUtils.getVolume() == 0) {
                playableContext.soundMuted = true;
            }
        }
        playableContext.topLayoutManager.setSoundMute(playableContext.soundMuted);
    }

    public boolean canInteract() {
        if (AdStyleUtils.isNewSeriesStyle(playableContext.model)) {
            if (playableContext.needsRefresh.get()) {
                // 切换可见性以强制重绘
                View view = playableContext.overlayLayout.getContentView();
                // Hiding and showing the content view forces a redraw. This call returns false
                // while needsRefresh is set, and the flag is not cleared here.
                view.setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);
                return false;
            }
        }

        // False once the context is destroyed or finished, and always false for playable models.
        return !playableContext.destroyed.get() && !playableContext.finished.get() && !PlayableUtils.isPlayable(playableContext.model);
    }
}
