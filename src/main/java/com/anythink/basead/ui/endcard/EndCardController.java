/*
 * Plays a video in a SimplePlayer, taking the URL from the placement config's extra parameter,
 * then turns the countdown view into a close control and offers a second end card. showContent
 * builds the player, the bottom bars, the RPSecondEndCardView and the AdInfoBinder. Later, the
 * player's stop callback and onProgress reaching the duration rewire the countdown's clicks.
 * videoEnded, set only by the player's end callback, decides whether a stop also pauses the
 * player. mode, read from the config's slot weight, gates some click codes from the second card.
 */
package com.anythink.basead.ui.endcard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.basead.ui.CountDownView;
import com.anythink.basead.ui.adinfo.AdClickSupport;
import com.anythink.basead.ui.adinfo.AdClickSupport.AdClickListener;
import com.anythink.basead.ui.adinfo.AdInfoBinder;
import com.anythink.basead.ui.component.emdcardimprove.RPSecondEndCardView;
import com.anythink.basead.ui.component.emdcardimprove.SecondEndCardView;
import com.anythink.basead.ui.improveclick.callback.ImproveClickCallback;
import com.anythink.basead.ui.simpleview.SimplePlayer;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.util.JsonUtils;
import com.anythink.core.common.util.ViewUtils;

import app.strings.ReflectHelper;

public final class EndCardController extends BaseEndCard {
    /**
     * Set to true through setVideoEnded from onVideoEnded and never cleared in this class.
     */
    private boolean videoEnded = false;
    public ViewGroup container;
    public SimplePlayer player;
    public SecondEndCardView secondEndCard;
    public AdInfoBinder cardHelper;
    /**
     * Replaced by the config's slot weight in showContent, and read when the second card reports a
     * click.
     */
    public int mode = 1;

    public EndCardController(Context context, AdInfo2 adInfo, PlacementInfo placementInfo, ImproveClickCallback clickCallback, int timeToClose, ViewGroup backgroundContainer) {
        super(context, adInfo, placementInfo, clickCallback, timeToClose, backgroundContainer);
    }

    /**
     * A static setter used from the anonymous player listener. It returns true in every case, and
     * the shown caller discards the result.
     */
    public static boolean setVideoEnded(EndCardController controller) {
        controller.videoEnded = true;
        return true;
    }

    /**
     * Inflates without a parent, then adds the view at full width (MATCH_PARENT, -1) and
     * wrap-content height (-2). Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the view sits at
     * the bottom of viewGroup.
     */
    private void addBottomBar(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        int layoutId = JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        View view = inflater.inflate(layoutId, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(12);
        viewGroup.addView(view, params);
    }

    public static boolean isVideoEnded(EndCardController controller) {
        return controller.videoEnded;
    }

    @Override
    public final void onProgress(long currentTime) {
        super.onProgress(currentTime);
        // Once progress reaches the duration, the countdown view becomes clickable. Its first tap
        // turns it into a close button and reveals the second end card.
        if (this.currentTime >= this.duration) {
            AdClickSupport.bindClick(this.countDownView, this.baseAd.adInfo.getPlacement());
            this.countDownView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // On the first tap, the drawable is swapped and this listener is replaced with
                    // one that calls clickHandler.close(), so each later tap closes.
                    CountDownView countDownView = EndCardController.this.countDownView;
                    Context context = EndCardController.this.context;
                    countDownView.setCountDownEndDrawable(ViewUtils.getDrawable(context, JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                    EndCardController.this.countDownView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public final void onClick(View v) {
                            if (EndCardController.this.clickHandler != null) {
                                EndCardController.this.clickHandler.close();
                            }
                        }
                    });

                    // Stops the video and enables closing before the second card is attached.
                    if (EndCardController.this.player != null) {
                        EndCardController.this.player.stopVideo();
                    }
                    if (EndCardController.this.clickHandler != null) {
                        EndCardController.this.clickHandler.setCloseEnabled(true);
                    }

                    // The getParent() test keeps the card from being added twice. It goes in at
                    // child index 1, which is valid because showContent already added the player
                    // to container. Later children draw on top, so the card covers child 0 and
                    // sits under any children after it.
                    if (EndCardController.this.secondEndCard != null && EndCardController.this.secondEndCard.getParent() == null) {
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                        EndCardController.this.container.addView(EndCardController.this.secondEndCard, 1, layoutParams);
                        EndCardController.this.secondEndCard.setSecondECClickListener(new AdClickListener() {
                            @Override
                            public final void onAdClick(int clickXPoint, int clickYPoint) {
                                // click types 33 and 35 only pass through once mode is at least 2
                                boolean canAction = false;
                                // Codes other than 33, 34 and 35 leave canAction false and are
                                // dropped, and 34 passes in every case. For example, with mode 1 a
                                // 35 click is dropped, while with mode 2 it reaches
                                // clickCallback.onAction(clickXPoint, 35).
                                switch (clickYPoint) {
                                    case 33:
                                    case 35:
                                        if (EndCardController.this.mode >= 2) {
                                            canAction = true;
                                        } else {
                                            canAction = false;
                                        }
                                        break;
                                    case 34:
                                        canAction = true;
                                        break;
                                }

                                if (canAction && EndCardController.this.clickCallback != null) {
                                    EndCardController.this.clickCallback.onAction(clickXPoint, clickYPoint);
                                }
                            }
                        });
                    }
                    // Binds the click support again after the listener swap above, then flags the
                    // end card as shown.
                    AdClickSupport.bindClick(EndCardController.this.countDownView, EndCardController.this.baseAd.adInfo.getPlacement());
                    EndCardController.this.setEndCardShown(true);
                }
            });
        }
    }

    @Override
    public final void showContent(ViewGroup viewGroup) {
        super.showContent(viewGroup);
        // Kept so the first countdown tap in onProgress can insert the second end card into the
        // same group.
        this.container = viewGroup;
        String videoUrl = "";
        BaseConfig config = this.placement.getConfig();
        if (config != null) {
            // Without a config the player is given an empty URL, and mode keeps its default of 1.
            videoUrl = config.getExtraParam();
            this.mode = config.getSlotWeight();
        }

        // One bottom bar goes into the ad's bottom container, and another is inflated and added to
        // viewGroup further down in the same way.
        addBottomBar(this.baseAd.adInfo.getBottomContainer());
        CountDownView countDownView = this.countDownView;
        Context context = this.context;
        countDownView.setCountDownEndDrawable(ViewUtils.getDrawable(context, JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
        this.player = new SimplePlayer(this.context);
        // The player fills viewGroup, since -1 for both width and height is MATCH_PARENT, and it
        // is loaded with the config URL.
        viewGroup.addView(this.player, -1, -1);
        this.player.load(videoUrl, true);
        this.player.setSimplePlayerViewListener(new SimplePlayer.SimplePlayerViewListener() {
            @Override
            public final void onVideoEnded() {
                EndCardController.setVideoEnded(EndCardController.this);
            }

            @Override
            public final void onVideoStopped() {
                if (!EndCardController.isVideoEnded(EndCardController.this)) {
                    if (EndCardController.this.player != null) {
                        ViewUtils.pauseVideo(EndCardController.this.player);
                    }
                }
                EndCardController.this.showEndCard();
                EndCardController.this.countDownView.refresh(EndCardController.this.duration);
                if (EndCardController.this.countDownView != null) {
                    EndCardController.this.countDownView.setVisibility(0);
                    CountDownView countDownView = EndCardController.this.countDownView;
                    Context context = EndCardController.this.context;
                    countDownView.setCountDownEndDrawable(ViewUtils.getDrawable(context, JsonUtils.getResourceId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                    EndCardController.this.countDownView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (EndCardController.this.clickHandler != null) {
                                EndCardController.this.clickHandler.close();
                            }
                        }
                    });
                }
            }
        });
        this.player.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (EndCardController.this.clickCallback != null) {
                    // A tap on the video reports 14 with 32 to clickCallback.
                    EndCardController.this.clickCallback.onAction(14, 32);
                }
            }
        });
        // The second card is built and filled here, but only the first countdown tap in onProgress
        // attaches it to container.
        this.secondEndCard = new RPSecondEndCardView(this.context);
        if (config != null) {
            this.secondEndCard.setAdTitle(config.getExtraValue());
            this.secondEndCard.setAdIcon(config.getExtraKey());
            this.secondEndCard.setAdPoster(config.getExtraNote());
            String cta = config.getExtraTag();
            // An empty CTA from the config falls back to a string resource only when the template
            // is 4. For other templates, no CTA text is set here.
            if (TextUtils.isEmpty(cta)) {
                if (this.placement.getTemplate() == 4) {
                    this.secondEndCard.setCTAText(this.context.getResources().getString(JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""))));
                }
            } else {
                this.secondEndCard.setCTAText(cta);
            }
        }
        this.secondEndCard.setBackgroundColor(Color.parseColor(ReflectHelper.decodeString("")));

        LayoutInflater inflater = LayoutInflater.from(this.context);
        int layoutId = JsonUtils.getResourceId(this.context, ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        View bottomBar = inflater.inflate(layoutId, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        // As in addBottomBar, rule 12 aligns the bar to the bottom of viewGroup at full width.
        params.addRule(12);
        viewGroup.addView(bottomBar, params);
        // The binder is created and bound last, after the player and the bar are already in
        // viewGroup.
        this.cardHelper = new AdInfoBinder(this.placement, this.baseAd);
        this.cardHelper.bindViews(viewGroup);
    }
}
