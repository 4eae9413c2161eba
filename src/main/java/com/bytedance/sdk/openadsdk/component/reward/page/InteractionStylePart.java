/*
 * Shows the interaction-style layout of a reward ad through a FullInteractionStyleView and sets
 * which top-bar controls are visible. attachLayout creates the view with the inherited interaction
 * listener, gives it the click listener and the model and render settings, then adds its root view
 * to the parent. getVideoContainer, the static accessor and the mute listener reach the view only
 * after that. Skip, sound and mask visibility depend on whether the model is landing-page style.
 */
package com.bytedance.sdk.openadsdk.component.reward.page;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableContext;
import com.bytedance.sdk.openadsdk.component.reward.view.FullInteractionStyleView;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class InteractionStylePart extends RewardPart {
    private FullInteractionStyleView interactionView;

    public InteractionStylePart(PlayableContext playableContext) {
        super(playableContext);
    }

    /**
     * Template-style models never qualify. Any other model qualifies when progress percent is not
     * exactly 100, the opposite of the non-landing-page test in ImageEndCardPart.isFullProgress.
     */
    public static boolean isInteractionStyle(AdModel model) {
        if (model.isTemplateStyle()) {
            return false;
        }
        return model.getProgressPercent() != 100;
    }

    /**
     * Returns null if attachLayout has not run on the given part.
     */
    public static FullInteractionStyleView getInteractionView(InteractionStylePart interactionStylePart) {
        return interactionStylePart.interactionView;
    }

    private boolean isInteractionReady() {
        return AdModel.isLandingPageStyle(adModel);
    }

    @Override
    public boolean isSkipEnabled() {
        return isInteractionReady();
    }

    @Override
    public boolean canSkip() {
        return isInteractionReady();
    }

    @Override
    public void onPrepare() {
        fullView.setBackgroundVisibility(View.GONE);
        fullView.setBottomBarVisibility(View.GONE);

        // Type 2 hides dislike, sound, skip and the mask. Otherwise sound and skip follow the
        // landing-page check, and when that check fails the top layout is hidden and the mask
        // shown.
        if (adModel.getEndCardType() == 2) {
            stateController.setShowDislike(false);
            stateController.setShowSound(false);
            stateController.setShowSkip(false);
            fullView.setMaskVisibility(View.GONE);
        } else {
            stateController.setShowDislike(adModel.isDislikeEnabled());
            stateController.setShowSound(isInteractionReady());
            stateController.setShowSkip(isInteractionReady());
            if (isInteractionReady()) {
                fullView.setMaskVisibility(View.GONE);
            } else {
                stateController.hideTopLayout();
                fullView.setMaskVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null until attachLayout has created the interaction view.
     */
    public FrameLayout getVideoContainer() {
        if (interactionView != null) {
            return interactionView.getVideoContainer();
        }
        return null;
    }

    @Override
    public void attachLayout(FrameLayout parent) {
        interactionView = new FullInteractionStyleView(playableContext.activity, interactionListener);
        interactionView.setDownloadListener(clickListener);
        interactionView.bind(adModel, playableContext.renderType, playableContext.rewardHolder, styleType, expressType);
        parent.addView(interactionView.getInteractionStyleRootView());
    }

    @Override
    public RewardPart.MuteListener createMuteListener() {
        // Mute changes that arrive before attachLayout are dropped, not replayed later.
        return new RewardPart.MuteListener() {
            @Override
            public void onMuteChanged(boolean mute) {
                if (interactionView != null) {
                    interactionView.setIsMute(mute);
                }
            }
        };
    }

}
