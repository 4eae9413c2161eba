/*
 * Builds the static image end card of a reward ad and sets which top-bar controls it shows.
 * attachLayout builds a full-screen FrameLayout holding a RatioImageView and binds a click handler
 * to the image. It then sets the image's aspect ratio from the model's image mode and starts
 * loading the first image URL, before adding the container to the parent. onPrepare hides sound
 * and skip, and for end-card types other than 2 with the timer enabled it sends message 900
 * carrying the video duration in milliseconds. attachFullLayout uses a helper layout for
 * new-series or full image/video styles, starting the countdown from the same duration, and
 * otherwise falls back to the base layout.
 */
package com.bytedance.sdk.openadsdk.component.reward.page;

import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.component.reward.playable.PlayableContext;
import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.click.ClickListener;
import com.bytedance.sdk.openadsdk.core.click.ExpressClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.ImageInfo;
import com.bytedance.sdk.openadsdk.core.model.PlayableUtils;
import com.bytedance.sdk.openadsdk.deeplink.ClickAction;
import com.bytedance.sdk.openadsdk.deeplink.DeepLinkHandler;
import com.bytedance.sdk.openadsdk.imageloader.BitmapImageViewCallback;
import com.bytedance.sdk.openadsdk.imageloader.ImageLoaderManager;
import com.bytedance.sdk.openadsdk.utils.AdStatsUtils;
import com.bytedance.sdk.openadsdk.utils.Host;

import java.util.HashMap;
import java.util.List;

import app.strings.ReflectHelper;

// 图片落地页
public class ImageEndCardPart extends RewardPart {
    /**
     * Used as the tag for DeepLinkHandler and ExpressClickHandler, and as the input to
     * AdStatsUtils.getEventTag.
     */
    private String adTag = ReflectHelper.decode("");
    /**
     * Read once from the model's image mode in the constructor. applyRatio maps 33 to ratio 1 and
     * 3 to 1.91, and any other value to 0.56.
     */
    private final int imageCornerRatio;
    /**
     * Stays null until buildImageLayout runs inside attachLayout; refreshImage does nothing while
     * it is null.
     */
    private ViewGroup container;
    private RatioImageView imageView;

    public ImageEndCardPart(PlayableContext playableContext) {
        super(playableContext);
        this.imageCornerRatio = adModel.getImageMode();
    }

    /**
     * Landing-page style models always give false. Otherwise the result is true only when progress
     * percent is exactly 100, so 99 gives false.
     */
    public static boolean isFullProgress(AdModel model) {
        if (AdModel.isLandingPageStyle(model)) {
            return false;
        }
        return model.getProgressPercent() == 100;
    }

    /**
     * Without a model this is never a playable end card. Type 2 is also the case onPrepare treats
     * specially by hiding dislike and the mask.
     */
    private boolean isPlayableEndCard() {
        if (adModel == null) {
            return false;
        }
        return adModel.getEndCardType() == 2;
    }

    @Override
    public boolean canSkip() {
        return isPlayableEndCard();
    }

    /**
     * Skip is enabled for type-2 end cards or for video-playable models, while canSkip checks only
     * the first condition.
     */
    @Override
    public boolean isSkipEnabled() {
        return isPlayableEndCard() || PlayableUtils.isVideoPlayable(adModel);
    }

    @Override
    public void onPrepare() {
        if(com.bytedance.sdk.openadsdk.core.model.AdStyleUtils.isNewSeriesStyle(adModel)){
            fullView.setBottomBarVisibility(View.GONE);
        }

        // Sound and skip stay hidden for every image end card, whichever branch follows.
        stateController.setShowSound(false);
        stateController.setShowSkip(false);

        if (adModel.getEndCardType() == 2) {
            stateController.setShowDislike(false);
            fullView.setMaskVisibility(View.GONE);
        } else {
            stateController.setShowDislike(adModel.isDislikeEnabled());
            if (playableContext.timerEnabled) {
                Message endCardMsg = Message.obtain();
                endCardMsg.what = 900;

                // The duration in seconds is turned into whole milliseconds and stored back on the
                // shared context. For example, 15.5 gives 15500, and any sub-millisecond fraction
                // is dropped by the int cast.
                playableContext.duration = (int) (playableContext.videoInfo.getDuration() * 1000.0);
                endCardMsg.arg1 = playableContext.duration;
                // The context handler receives what 900 with the millisecond duration in arg1.
                playableContext.handler.sendMessage(endCardMsg);
            }
        }
    }

    @Override
    public void attachLayout(FrameLayout parent) {
        // Order matters: buildImageLayout must create imageView before applyRatio, because
        // applyRatio skips the ratio and the image load when imageView is null. An exception in
        // any of the three steps is caught, so the container may never be added to the parent.
        try {
            buildImageLayout();
            applyRatio(adModel);
            parent.addView(container);
        } catch (Exception e) {
            ReflectHelper.decode("");
            ReflectHelper.decode("");
        }
    }

    @Override
    public void attachFullLayout(RewardFullBaseLayout parent) {
        if(com.bytedance.sdk.openadsdk.core.model.AdStyleUtils.isNewSeriesStyle(adModel)){
            fullLayoutHelper.attachNewSeriesLayout(parent);
            // The countdown starts from the video duration as a long in milliseconds, e.g. 30.0
            // becomes 30000.
            playableContext.countdownTimer.startWithDuration((long) (playableContext.videoInfo.getDuration() * 1000.0));
            return;
        }

        // Full-image and full-video styles share one helper layout; any other style goes to the
        // base implementation.
        if(com.bytedance.sdk.openadsdk.core.model.AdStyleUtils.isFullImageStyle(adModel) || com.bytedance.sdk.openadsdk.core.model.AdStyleUtils.isFullVideoStyle(adModel)){
            fullLayoutHelper.attachFullStyleLayout(parent);
            playableContext.countdownTimer.startWithDuration((long) (playableContext.videoInfo.getDuration() * 1000.0));
            return;
        }
        super.attachFullLayout(parent);
    }

    private void buildImageLayout() {
        // build container
        container = new FrameLayout(playableContext.activity);
        container.setId(Host.IMAGE_CONTAINER_ID);

        final FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);

        // 获取 BottomBar 的高度
        View bottomBar = playableContext.overlayLayout.getBottomBar();
        if (bottomBar != null) {
            // Before the bottom bar has been laid out, getHeight returns 0, so the container then
            // gets no bottom margin.
            containerParams.bottomMargin = bottomBar.getHeight();
        }

        // build image view
        imageView = new RatioImageView(playableContext.activity);
        imageView.setId(Host.IMAGE_VIEW_ID);

        FrameLayout.LayoutParams imageParams;
        // With orientation 1 the image spans the width and wraps its height; otherwise it spans
        // the height and wraps its width. It is centered in both cases.
        if (playableContext.model.getOrientation() == 1) { // 竖版
            imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        imageParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageParams);

        container.addView(imageView);

        // Here this only binds click handling; the bitmap is requested later by applyRatio.
        refreshImage();
    }

    /**
     * Only the first entry of the image list is used. A null model, a null or empty list, or a
     * null first entry loads nothing. The request has type 2, and its callback is built from the
     * model, the URL and the given view.
     */
    private void loadImage(ImageView imageView) {
        if (adModel == null) {
            return;
        }
        List<ImageInfo> imageInfos = adModel.getImageList();
        if (imageInfos != null && imageInfos.size() > 0) {
            ImageInfo imageInfo = imageInfos.get(0);
            if (imageInfo != null) {
                ImageLoaderManager.requestForUrl(imageInfos.get(0).getUrl())
                        .setType(2)
                        .callback(BitmapImageViewCallback.create(adModel, imageInfo.getUrl(), imageView));
            }
        }
    }

    /**
     * Interaction type 4 gets a DeepLinkHandler built with the application context. Every other
     * type returns null, which bindTouch passes to setClickAction unchanged.
     */
    private ClickAction createTemplateListener(AdModel model) {
        if (model.getInteractionType() == 4) {
            return new DeepLinkHandler(AppContextHolder.getContext(), model, adTag);
        }
        return null;
    }

    private void refreshImage() {
        if (container == null) {
            return;
        }
        bindTouch(imageView);
    }

    private void applyRatio(AdModel model) {
        if (model == null) {
            return;
        }
        if (imageView != null) {
            if (imageCornerRatio == 33) {
                imageView.setRatio(1);
            } else if (imageCornerRatio == 3) {
                imageView.setRatio(1.91f);
            } else {
                imageView.setRatio(0.56f);
            }

            loadImage(imageView);
        }
    }

    /**
     * Returns without binding if the view, the activity or the model is null. It reuses the
     * inherited clickListener when one is set; otherwise it builds an ExpressClickHandler with the
     * deep-link action and a one-entry extra map holding 3 for playable models and 1 otherwise. In
     * both cases the handler gets the current activity and becomes both the touch and the click
     * listener of the view.
     */
    public void bindTouch(View view) {
        if (view == null || playableContext.activity == null || adModel == null) {
            return;
        }
        ClickListener clickHandler = clickListener;
        if (clickHandler == null) {
            clickHandler = new ExpressClickHandler(playableContext.activity, adModel, adTag, AdStatsUtils.getEventTag(adTag));
            ClickAction creator = createTemplateListener(adModel);
            clickHandler.setClickAction(creator);
            HashMap<String, Object> extraInfo = new HashMap<>();
            if (PlayableUtils.isPlayable(adModel)) {
                extraInfo.put(ReflectHelper.decode(""), 3);
            } else {
                extraInfo.put(ReflectHelper.decode(""), 1);
            }
            clickHandler.setExtraInfo(extraInfo);
        }
        if (playableContext.activity != null) {
            clickHandler.setActivity(playableContext.activity);
        }
        view.setOnTouchListener(clickHandler);
        view.setOnClickListener(clickHandler);
    }
}
