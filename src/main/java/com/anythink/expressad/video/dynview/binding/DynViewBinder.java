/*
 * Fills inflated ad layouts with campaign data in one of three shapes: two side-by-side campaigns,
 * a single campaign, or a list or grid of campaigns. Each bind method looks up child views by
 * resource name, loads images asynchronously through BitmapCache, wires click handlers and reports
 * the outcome to a DynViewCallback. Clicks and the countdown end are forwarded to a
 * PlaybackListener or RewardListener taken from the caller's parameter map, and every such
 * hand-off calls releaseResources. That call cancels the countdown and recycles the cached cover
 * bitmaps. The countdown can be paused and resumed through the playbackListener controller, which
 * restarts it from remainingSeconds.
 */
package com.anythink.expressad.video.dynview.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.download.BitmapCache;
import com.anythink.expressad.foundation.common.download.BitmapLoadListener;
import com.anythink.expressad.foundation.threadpool.ThreadPoolManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.foundation.util.Md5Utils;
import com.anythink.expressad.foundation.util.ResourceUtils;
import com.anythink.expressad.foundation.util.StackBlur;
import com.anythink.expressad.foundation.util.UrlUtils;
import com.anythink.expressad.video.dynview.ViewConfig;
import com.anythink.expressad.video.dynview.controller.DynViewController;
import com.anythink.expressad.video.dynview.drawable.SlantedDrawable;
import com.anythink.expressad.video.dynview.error.DynViewError;
import com.anythink.expressad.video.dynview.helper.background.BackgroundHelper;
import com.anythink.expressad.video.dynview.helper.countdown.CountdownListener;
import com.anythink.expressad.video.dynview.helper.countdown.CountdownTimer;
import com.anythink.expressad.video.dynview.listener.DynViewCallback;
import com.anythink.expressad.video.dynview.listener.PlaybackListener;
import com.anythink.expressad.video.dynview.listener.RewardListener;
import com.anythink.expressad.video.dynview.manager.DynViewManager;
import com.anythink.expressad.video.dynview.ordercamp.adapter.OrderCampAdapter;
import com.anythink.expressad.video.dynview.processor.BitmapProcessor;
import com.anythink.expressad.video.dynview.widget.ATRotationView;
import com.anythink.expressad.video.dynview.widget.AnyThinkImageView;
import com.anythink.expressad.video.dynview.widget.AnyThinkLevelLayoutView;
import com.anythink.expressad.videocommon.view.RoundImageView;
import com.anythink.expressad.widget.ViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

/**
 * Binds campaign data, images, countdown and click handling onto dynamically
 * built views.
 */
public final class DynViewBinder {

    /**
     * Static, so one value is shared by every binder instance. The countdown label's click handler
     * acts only while it is true.
     */
    private static boolean autoPlayed = false;

    public static final String LABEL = StringDecoder.decodeString("");

    /**
     * Created by setupCountdown. It is cancelled and cleared by releaseResources, and cancelled or
     * resumed by the playbackListener callbacks.
     */
    private CountdownTimer countdownTimer;

    /**
     * Holds the cover bitmaps keyed by the lower-case MD5 of their URL. Two identical URLs share
     * one entry, which matters because the combined background needs at least two entries.
     */
    private Map<String, Bitmap> bitmapCache;
    /**
     * Makes the two-campaign tiles single-use: the first tap on either tile sets it, and nothing
     * in this class clears it, so later taps on either tile are ignored.
     */
    private volatile boolean hadClicked;
    /**
     * Each of these colour strings is passed to Color.parseColor, so they must be in a format that
     * method accepts.
     */
    private String textColor = StringDecoder.decodeString("");
    private String backgroundColor = StringDecoder.decodeString("");
    private String placeholderColor = StringDecoder.decodeString("");

    private String defaultColor = StringDecoder.decodeString("");

    /**
     * Written by CountdownCallback on every tick.
     */
    volatile long tickCount = 0;

    private CountdownListener countdownListener = null;

    private boolean paused = false;

    /**
     * The remaining whole seconds last written by CountdownCallback. onResume multiplies it by
     * 1000 to restart the timer.
     */
    int remainingSeconds = 0;

    /**
     * Expects at least two campaigns in the config; only the first two are used and they are
     * numbered 1 and 2. Fills two tiles with a cover image, an optional rotating icon, an avatar
     * and a title, then starts the countdown from the first campaign's template URL. The callback
     * receives a null view list on success.
     */
    public final void bindTwoCampaigns(ViewConfig config, View view, Map map, DynViewCallback callback) {
        if (bitmapCache == null) {
            bitmapCache = new HashMap<String, Bitmap>();
        }

        List<Campaign2> items = config.getItems();
        if (view == null) {
            callback.onError(DynViewError.VIEW_NULL);
            return;
        }
        Context ctx = view.getContext();
        if (ctx == null) {
            callback.onError(DynViewError.CONTEXT_NULL);
            return;
        }

        Campaign2 campaign1 = null;
        Campaign2 campaign2 = null;

        // A list of zero or one item leaves both campaigns null, which ends the bind with
        // CAMPAIGN_EMPTY.
        if (items != null && items.size() > 1) {
            campaign1 = items.get(0);
            campaign1.setIndex(1);
            campaign2 = items.get(1);
            campaign2.setIndex(2);
        }

        if (campaign1 == null && callback != null) {
            callback.onError(DynViewError.CAMPAIGN_EMPTY);
            return;
        }
        if (campaign2 == null && callback != null) {
            callback.onError(DynViewError.CAMPAIGN_EMPTY);
            return;
        }

        autoPlayed = false;

        RelativeLayout relativeLayout0 = (RelativeLayout) view.findViewById(getViewId(StringDecoder.decodeString("")));
        AnyThinkImageView imageView0 = (AnyThinkImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        ATRotationView rotationView0 = (ATRotationView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        view.findViewById(getViewId(StringDecoder.decodeString("")));
        TextView textView0 = (TextView) view.findViewById(getViewId(StringDecoder.decodeString("")));

        RelativeLayout relativeLayout1 = (RelativeLayout) view.findViewById(getViewId(StringDecoder.decodeString("")));
        ATRotationView rotationView1 = (ATRotationView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        AnyThinkImageView imageView1 = (AnyThinkImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        RoundImageView roundImageView1 = (RoundImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        TextView textView1 = (TextView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        view.findViewById(getViewId(StringDecoder.decodeString("")));

        if (relativeLayout0 != null) {
            // The tile passes index 0, and notifyItemSelected uses it to pick items.get(0).
            relativeLayout0.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClicked(View view) {
                    if (!hadClicked) {
                        hadClicked = true;
                        notifyItemSelected(map, items, 0);
                    }
                }
            });
        }

        if (imageView0 != null) {
            // Applies the same border arguments to both tiles.
            imageView0.setCustomBorder(20, 20, 0, 0, 10, -16777216);
            // Loads the cover asynchronously. It also applies a sliding default background
            // straight away when the view has none.
            loadCoverImage(campaign1.getImageUrl(), imageView0, config, view);
            if (rotationView0 != null) {
                // The icon is shown in the rotation view only when rotation is enabled and an icon
                // URL exists. It is then a 200dp-high cropped image at 0.45 width and 0.9 height
                // ratio with autoscroll on. In every other case the view keeps full 1.0 ratios and
                // does not scroll.
                if (campaign1.isRotateEnabled()) {
                    if (!TextUtils.isEmpty(campaign1.getIconUrl())) {
                        ImageView imageView = new ImageView(config.getContext());
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                CommonUtils.dpToPx(config.getContext(), 200)));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        rotationView0.addView(imageView);
                        loadImage(campaign1.getIconUrl(), imageView);
                        rotationView0.setWidthRatio(0.45f);
                        rotationView0.setHeightRatio(0.9f);
                        rotationView0.setAutoscroll(true);
                    } else {
                        rotationView0.setWidthRatio(1.0f);
                        rotationView0.setHeightRatio(1.0f);
                        rotationView0.setAutoscroll(false);
                    }
                } else {
                    rotationView0.setWidthRatio(1.0f);
                    rotationView0.setHeightRatio(1.0f);
                    rotationView0.setAutoscroll(false);
                }
            }
        }
        RoundImageView avatarBack = (RoundImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        if (avatarBack != null) {
            avatarBack.setType(0);
            loadImage(campaign1.getIconUrl(), avatarBack);
        }
        // An empty title hides the first tile's label instead of showing a blank line.
        if (textView0 != null) {
            if (!TextUtils.isEmpty(campaign1.getTitle())) {
                textView0.setText(campaign1.getTitle());
            } else {
                textView0.setVisibility(View.GONE);
            }
        }
        if (relativeLayout1 != null) {
            relativeLayout1.setOnClickListener(new ViewClickListener() {
                @Override
                public final void onViewClicked(View view) {
                    if (!hadClicked) {
                        hadClicked = true;
                        notifyItemSelected(map, items, 1);
                    }
                }
            });
        }

        if (imageView1 != null) {
            imageView1.setCustomBorder(20, 20, 0, 0, 10, -16777216);
            loadCoverImage(campaign2.getImageUrl(), imageView1, config, view);
            if (rotationView1 != null) {
                if (campaign2.isRotateEnabled()) {
                    if (!TextUtils.isEmpty(campaign2.getIconUrl())) {
                        ImageView imageView = new ImageView(config.getContext());
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                CommonUtils.dpToPx(config.getContext(), 200)));
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        rotationView1.addView(imageView);
                        loadImage(campaign2.getIconUrl(), imageView);
                        rotationView1.setWidthRatio(0.45f);
                        rotationView1.setHeightRatio(0.9f);
                        rotationView1.setAutoscroll(true);
                    } else {
                        rotationView1.setWidthRatio(1.0f);
                        rotationView1.setHeightRatio(1.0f);
                        rotationView1.setAutoscroll(false);

                    }
                } else {
                    rotationView1.setWidthRatio(1.0f);
                    rotationView1.setHeightRatio(1.0f);
                    rotationView1.setAutoscroll(false);
                }
            }
        }
        if (roundImageView1 != null) {
            roundImageView1.setType(0);
            loadImage(campaign2.getIconUrl(), roundImageView1);
        }
        // Unlike the first tile, the second title is set without a check, so it can show an empty
        // text.
        if (textView1 != null) {
            textView1.setText(campaign2.getTitle());
        }
        // The countdown duration comes from the first campaign only, and spanCount decides the
        // label margins.
        setupCountdown(campaign1.getTemplateUrl(), ctx, view, config.getSpanCount(), map, campaign1);
        if (callback != null) {
            callback.onSuccess(view, null);
        }
    }

    /**
     * Plain image load. Style -1 matches no blur case in loadStyledImage.
     */
    private void loadImage(String url, ImageView target) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (target == null) {
            return;
        }
        loadStyledImage(target, url, -1);
    }

    /**
     * Returns early when the URL is empty or the target is null. Otherwise it loads the bitmap
     * asynchronously. A failed or recycled result shows a centred drawable resource on
     * placeholderColor. Styles 501 and 802 show a blurred copy, and all other styles show the
     * bitmap as is.
     */
    private void loadStyledImage(ImageView target, String url, int style) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (target == null) {
            return;
        }
        BitmapCache cache = BitmapCache.getInstance(target.getContext());
        cache.loadBitmap(url, new BitmapLoadListener() {
            @Override
            public final void onFailure(String url, String source) {
                try {
                    // Exceptions here, such as a bad colour string, are swallowed, leaving the
                    // view unchanged.
                    int id = ResourceUtils.getResourceId(target.getContext(), StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""));
                    target.setBackgroundColor(Color.parseColor(placeholderColor));
                    target.setImageResource(id);
                    target.setScaleType(ImageView.ScaleType.CENTER);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public final void onSuccess(final Bitmap bitmap, String url) {
                if (bitmap == null || bitmap.isRecycled()) {
                    int id = ResourceUtils.getResourceId(target.getContext(), StringDecoder.decodeString(""),
                            StringDecoder.decodeString(""));
                    target.setBackgroundColor(Color.parseColor(placeholderColor));
                    target.setImageResource(id);
                    target.setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    if (style == 501 || style == 802) {
                        // These styles show a blurred copy, computed off the UI thread
                        Runnable runnable = new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    // The blur runs on the shared single-thread executor, and the
                                    // result goes back through post so that only the view's thread
                                    // touches the ImageView.
                                    final Bitmap blurBitmap = StackBlur.blurScaled(bitmap);
                                    target.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            target.setImageBitmap(blurBitmap);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        };
                        ThreadPoolManager.getSingleExecutor().execute(runnable);
                    } else {
                        target.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    /**
     * Starts an asynchronous cover load that caches the bitmap and may rebuild the background. The
     * default background is applied synchronously, so it shows until the cover arrives.
     */
    private void loadCoverImage(final String str, final ImageView imageView, final ViewConfig imageViewConfig, final View displayView) {
        BitmapCache.getInstance(imageView.getContext()).loadBitmap(str, new BitmapLoadListener() {
            @Override
            public final void onFailure(String url, String source) {
            }

            @Override
            public final void onSuccess(Bitmap bitmap, String url) {
                // A failed load leaves the view untouched and adds nothing to bitmapCache.
                if (bitmap == null || bitmap.isRecycled() || imageView == null) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
                if (bitmapCache != null) {
                    bitmapCache.put(Md5Utils.md5Lower(str), bitmap);
                    // Runs once per loaded cover. The combined background is applied only once a
                    // second distinct cover is cached (see updateBackground).
                    updateBackground(imageViewConfig, displayView);
                }
            }
        });
        try {
            // The placeholder bitmap is only a gate. The default background is applied only when
            // one could be created, and the bitmap itself is not used further.
            Bitmap bitmap = createPlaceholderBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            setDefaultBackground(imageViewConfig, displayView);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * For a two-column span the larger of the two ratios is always passed as the height. For
     * example, width 1920 and height 1080 become height 1920 and width 1080. Other spans pass the
     * ratios unchanged. An existing background is never replaced.
     */
    private static void setDefaultBackground(ViewConfig config, View view) {
        SlantedDrawable.SlantedDrawableBuilderImpl builder = SlantedDrawable.builder();
        builder.setStyle(config.getSpanCount()).enableColor();
        if (config.getSpanCount() == 2) {
            if (config.getHeightRatio() > config.getWidthRatio()) {
                builder.setHeight(config.getHeightRatio()).setWidth(config.getWidthRatio());
            } else {
                builder.setHeight(config.getWidthRatio()).setWidth(config.getHeightRatio());
            }
        } else {
            builder.setHeight(config.getHeightRatio()).setWidth(config.getWidthRatio());
        }
        if (view.getBackground() == null) {
            view.setBackgroundDrawable(builder.build());
        }
    }

    /**
     * Paints the two image views with defaultColor. With no callback it does nothing, and a
     * missing config reports BIND_FAILED. Any exception, including a null view, also reports
     * BIND_FAILED. Success passes an empty, non-null view list.
     */
    public final void bindBackground(ViewConfig config, View view, final DynViewCallback callback) {
        if (callback == null) {
            return;
        }
        if (config == null) {
            callback.onError(DynViewError.BIND_FAILED);
            return;
        }
        try {
            ImageView imageView1 = (ImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
            if (imageView1 != null) {
                imageView1.setBackgroundColor(Color.parseColor(defaultColor));
            }
            ImageView imageView2 = (ImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
            if (imageView2 != null) {
                imageView2.setBackgroundColor(Color.parseColor(defaultColor));
            }
            callback.onSuccess(view, new ArrayList<View>());
        } catch (Exception e) {
            e.getMessage();
            callback.onError(DynViewError.BIND_FAILED);
        }
    }

    /**
     * Fills one campaign's icon, title, action text, rating and description. It then chooses, by
     * config style, which views go into the list handed to onSuccess. A missing callback makes it
     * return silently.
     */
    public final void bindSingleCampaign(ViewConfig config, View view, Map map, DynViewCallback callback) {
        if (callback == null) {
            return;
        }
        if (config == null) {
            callback.onError(DynViewError.BIND_FAILED);
            return;
        }
        if (map != null && map.containsKey(StringDecoder.decodeString(""))) {
            autoPlayed = (boolean) map.get(StringDecoder.decodeString(""));
        }
        autoPlayed = false;
        ImageView imageIcon = (ImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        TextView textTitle = (TextView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        LinearLayout votesLayout = (LinearLayout) view.findViewById(getViewId(StringDecoder.decodeString("")));
        TextView textDesc = (TextView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        ImageView imageAvatar = (ImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        TextView textAction = (TextView) view.findViewById(getViewId(StringDecoder.decodeString("")));
        RelativeLayout bannerContainer = (RelativeLayout) view.findViewById(getViewId(StringDecoder.decodeString("")));
        ArrayList<View> listViews = new ArrayList<View>();

        final List<Campaign2> list = config.getItems();
        // An empty or null item list, or a null first item, reports CAMPAIGN_EMPTY.
        if (list != null && list.size() > 0) {
            Campaign2 campNoNull = null;
            campNoNull = list.get(0);
            if (campNoNull == null) {
                callback.onError(DynViewError.CAMPAIGN_EMPTY);
                return;
            }
            if (imageIcon != null) {
                ((RoundImageView) imageIcon).setBorderRadius(10);
                loadImage(campNoNull.getIconUrl(), imageIcon);
            }
            if (textTitle != null) {
                textTitle.setText(campNoNull.getTitle());
            }
            if (textAction != null) {
                textAction.setText(campNoNull.getActionText());
            }
            if (votesLayout != null) {
                double score = campNoNull.getRating();
                // A rating of zero or less is shown as 5.
                if (score <= 0) {
                    score = 5;
                }
                ((AnyThinkLevelLayoutView) votesLayout).setRatingAndUser(score, campNoNull.getNumberRating());
            }
            if (textDesc != null) {
                textDesc.setText(campNoNull.description);
            }
            int style = config.getStyle();
            // A style that matches no case returns an empty list to onSuccess.
            switch (style) {
                case 102:
                case 202:
                case 302: {
                    if (textDesc != null) {
                        listViews.add(textDesc);
                    }
                    break;
                }
                case 5002010: {
                    // The banner container replaces the icon and description only when the config
                    // is enabled and the banner exists and is visible.
                    if (!config.isEnabled() || bannerContainer == null || bannerContainer.getVisibility() != View.VISIBLE) {
                        if (imageIcon != null) {
                            listViews.add(imageIcon);
                        }
                        if (textDesc != null) {
                            listViews.add(textDesc);
                        }
                    } else {
                        listViews.add(bannerContainer);
                    }
                    break;
                }
                case 802: {
                    if (imageIcon != null) {
                        listViews.add(imageIcon);
                    }
                    if (textDesc != null) {
                        listViews.add(textDesc);
                    }
                    // Style 802 is one of the two blur styles, so the avatar shows a blurred copy
                    // of the campaign image.
                    loadStyledImage(imageAvatar, campNoNull.getImageUrl(), style);

                    break;
                }
                case 902: {
                    // The root view is left out only when the source equals one particular value
                    // and the campaign has no extra URL. In every other case it is added.
                    if (!TextUtils.isEmpty(config.getSource())
                            && config.getSource().equals(StringDecoder.decodeString("")) && TextUtils.isEmpty(campNoNull.getExtraUrl())) {
                        break;
                    }
                    listViews.add(view);
                    break;
                }
                case 904: {
                    if (config.isEnabled()) {
                        listViews.add(view);
                    }

                    break;
                }
            }
            callback.onSuccess(view, listViews);
        } else {
            callback.onError(DynViewError.CAMPAIGN_EMPTY);
        }
    }

    /**
     * Binds the campaigns to a ListView when spanCount is 1 and to a GridView otherwise. Any
     * exception raised during binding is caught and reported as BIND_FAILED.
     */
    public final void bindListOrGrid(ViewConfig config, View view, Map map, DynViewCallback callback) {
        try {
            if (bitmapCache == null) {
                bitmapCache = new HashMap<String, Bitmap>();
            }
            final List<Campaign2> list = config.getItems();
            if (view.getContext() == null) {
                callback.onError(DynViewError.CONTEXT_NULL);
                return;
            }
            if (map != null && map.containsKey(StringDecoder.decodeString(""))) {
                autoPlayed = (boolean) map.get(StringDecoder.decodeString(""));
            }
            autoPlayed = false;
            ListView listView = (ListView) view.findViewById(getViewId(StringDecoder.decodeString("")));
            GridView gridView = (GridView) view.findViewById(getViewId(StringDecoder.decodeString("")));
            ImageView imageView = (ImageView) view.findViewById(getViewId(StringDecoder.decodeString("")));
            // One adapter serves whichever of the two views is used.
            OrderCampAdapter orderCampAdapter = new OrderCampAdapter(list);
            //list
            if (config.getSpanCount() == 1) {
                if (listView != null) {
                    adjustListView(listView, config);
                    listView.setAdapter(orderCampAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The adapter position is the index into the same list, so a tap on
                            // row 2 selects list.get(2).
                            notifyItemSelected(map, list, position);
                        }
                    });
                }
            } else {//grid
                if (gridView != null) {
                    int space = 0;
                    int width = 0;
                    // The cast binds before the division, and an empty list makes this division
                    // throw, which is reported as BIND_FAILED. Example with height ratio 900 and 3
                    // items: space 300, padding 33, spacing 16, grid width 834 and column width
                    // 300 − 33 − 8 = 259.
                    space = (int) config.getHeightRatio() / list.size();
                    int padding = space / 9;
                    int linear = padding / 2;
                    width = (int) (config.getHeightRatio()) - padding * 2;
                    space = space - padding - linear / 2;
                    // The grid's layout params must be LinearLayout params, or the cast throws
                    // into the BIND_FAILED path.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
                    params.width = width;
                    gridView.setLayoutParams(params);
                    gridView.setColumnWidth(space);
                    gridView.setHorizontalSpacing(linear);
                    gridView.setStretchMode(GridView.NO_STRETCH);
                    // All items go on a single row, one column per campaign.
                    gridView.setNumColumns(list.size());
                    gridView.setAdapter(orderCampAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            notifyItemSelected(map, list, position);
                        }
                    });
                }
            }

            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close image ends the reward flow without selecting a campaign.
                        notifyRewardEnd(map);
                    }
                });
            }

            if (callback != null) {
                callback.onSuccess(view, null);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(DynViewError.BIND_FAILED);
            }
        }
    }

    /**
     * Makes the list fill its parent's height with 10dp side margins and equal top and bottom
     * margins of (widthRatio − 720dp) / 2. For example, 1920 px with 720dp = 1440 px gives 240 px.
     * A width below 720dp yields negative margins. Errors, such as params of another type, are
     * swallowed.
     */
    private static void adjustListView(ListView listview, ViewConfig config) {
        if (listview != null && config != null) {
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listview.getLayoutParams();
                if (params == null) {
                    return;
                }
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                float diff = (config.getWidthRatio()
                        - CommonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 720.0F)) / 2.0F;
                int padding = CommonUtils.dpToPx(SdkCore.getInstance().getAppContext(), 10);
                params.setMargins(padding, (int) diff, padding, (int) diff);
                listview.setLayoutParams(params);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Applies the combined background only when at least two cover bitmaps are cached. With a
     * single cover the default background stays.
     */
    private void updateBackground(ViewConfig config, View view) {
        if (bitmapCache != null && bitmapCache.size() > 1) {
            new BitmapProcessor();
            Map<String, Bitmap> bitmaps = bitmapCache;
            if (view != null) {
                BackgroundHelper.getInstance().apply(bitmaps, config, view);
            }
        }
    }

    /**
     * Resolves a layout resource name to its id through the SDK's application context.
     */
    private static int getViewId(String id) {
        return ResourceUtils.getResourceId(SdkCore.getInstance().getAppContext(), id, StringDecoder.decodeString(""));
    }

    /**
     * Builds a 1x1 ARGB_4444 bitmap filled with defaultColor. It returns null only when creation
     * itself throws. If filling fails, the unfilled bitmap is still returned.
     */
    private Bitmap createPlaceholderBitmap() {
        Bitmap b1 = null;
        try {
            b1 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
            b1.eraseColor(Color.parseColor(defaultColor));
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
        return b1;
    }

    /**
     * Returns the string's hashCode, or -1 for null or empty input.
     */
    private static int hashId(String id) {
        if (!TextUtils.isEmpty(id)) {
            int krc = id.hashCode();
            return krc;
        }
        return -1;
    }

    /**
     * Called by CountdownCallback when the countdown finishes. It ends playback and releases
     * resources only when the map holds a PlaybackListener under the looked-up key, and any
     * exception is swallowed.
     */
    void notifyPlayback(Map params) {
        try {
            if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
                if (params.get(StringDecoder.decodeString("")) instanceof PlaybackListener) {
                    PlaybackListener rewardPlayBackView = (PlaybackListener) params.get(StringDecoder.decodeString(""));
                    rewardPlayBackView.onPlaybackEnd();
                    releaseResources();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Ends the reward flow and releases resources only when the map holds a RewardListener under
     * the looked-up key. Any other value, or a missing key, does nothing.
     */
    private void notifyRewardEnd(Map params) {
        try {
            if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
                if (params.get(StringDecoder.decodeString("")) instanceof RewardListener) {
                    RewardListener rewardView = (RewardListener) params.get(StringDecoder.decodeString(""));
                    rewardView.onRewardEnd();
                    releaseResources();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Does nothing unless there are at least two items. A PlaybackListener entry takes precedence:
     * it switches to the chosen campaign. Otherwise a RewardListener entry selects it together
     * with its index. Either path releases resources, and a map with neither entry changes
     * nothing.
     */
    private void notifyItemSelected(Map params, List<Campaign2> items, int position) {
        if (params == null || items == null || items.size() <= 1) {
            return;
        }
        if (params.containsKey(StringDecoder.decodeString("")) && params.get(StringDecoder.decodeString("")) instanceof PlaybackListener) {
            PlaybackListener rewardPlayBackView = (PlaybackListener) params.get(StringDecoder.decodeString(""));
            if (rewardPlayBackView != null) {
                rewardPlayBackView.switchCampaign(items.get(position));
            }
            releaseResources();
        } else if (params.containsKey(StringDecoder.decodeString("")) && params.get(StringDecoder.decodeString("")) instanceof RewardListener) {
            RewardListener rewardView = (RewardListener) params.get(StringDecoder.decodeString(""));
            if (rewardView != null) {
                rewardView.selectCampaign(items.get(position), position);
            }
            releaseResources();
        }
    }

    /**
     * Reads the countdown length in seconds from a query parameter of the URL. An absent value or
     * 0 returns at once, which also skips the clickable image binding below. A non-numeric value
     * makes Long.parseLong throw out of this method.
     */
    private void setupCountdown(String url, Context ctx, View view, int spanCount, Map params, Campaign2 campaign) {
        String duration = UrlUtils.getQueryParam(url, StringDecoder.decodeString(""));
        UrlUtils.getQueryParam(url, StringDecoder.decodeString(""));
        long time = 0;
        if (!TextUtils.isEmpty(duration)) {
            time = Long.parseLong(duration);
        }
        if (time == 0) {
            return;
        }
        if (params != null && params.containsKey(StringDecoder.decodeString(""))) {
            autoPlayed = (boolean) params.get(StringDecoder.decodeString(""));
        }
        autoPlayed = false;

        TextView textView = view.findViewById(getViewId(StringDecoder.decodeString("")));
        if (textView != null) {
            textView.setTextSize(11f);
            textView.setTextColor(Color.parseColor(textColor));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(backgroundColor));
            gradientDrawable.setCornerRadius(CommonUtils.dpToPx(textView.getContext(), 12));
            gradientDrawable.setStroke(CommonUtils.dpToPx(textView.getContext(), 1), Color.parseColor(backgroundColor));
            textView.setBackgroundDrawable(gradientDrawable);
            // In the two-column layout the label's right margin is the status bar height instead
            // of 10dp.
            if (spanCount == 2) {
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                if (params1 != null) {
                    int statusHeight = CommonUtils.getStatusBarHeight(ctx);
                    int defaultMargin = CommonUtils.dpToPx(ctx, 10);
                    params1.setMargins(defaultMargin, defaultMargin, statusHeight, defaultMargin);
                }
            }
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the label is ignored unless autoPlayed is true. When it does act,
                    // resources are released even if no reward listener is found.
                    if (autoPlayed) {
                        notifyRewardEnd(params);
                        releaseResources();
                    }
                }
            });
            countdownListener = new CountdownCallback(this, textView, params);
            countdownTimer = new CountdownTimer();
            // The duration is converted to milliseconds. The listener is attached after prepare,
            // and start is called only after the whole chain has run.
            countdownTimer = countdownTimer.setDuration(time * 1000).prepare().setListener(countdownListener);
            countdownTimer.start();
        }
        // Campaign extension handling and clickable image binding run whether or not the countdown
        // label was found.
        ImageView clickableView = view.findViewById(getViewId(StringDecoder.decodeString("")));
        if (campaign == null) {
            return;
        }
        if (campaign.getExtension() != null) {
            campaign.getExtension().setValue("");
        }
        if (clickableView != null) {
            CommonUtils.bindClickableImage(clickableView, campaign, view.getContext(), true);
        }
    }

    /**
     * Clears cached bitmaps and stops the countdown timer and callbacks.
     */
    private void releaseResources() {
        // Releases the background helper, cancels and drops the timer, and clears the manager's
        // controller and this binder's controller. After this, onResume finds no timer and does
        // nothing.
        BackgroundHelper.getInstance().release();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        DynViewManager.getInstance().controller = null;
        if (null != playbackListener) {
            playbackListener = null;
        }
        if (bitmapCache != null) {
            if (bitmapCache.entrySet() != null) {
                try {
                    Iterator<Map.Entry<String, Bitmap>> iterator =
                            bitmapCache.entrySet().iterator();
                    // Each cached bitmap that is not already recycled is recycled before it is
                    // removed. Any exception during the loop is printed, and the map is then
                    // cleared.
                    while (iterator.hasNext()) {
                        Map.Entry<String, Bitmap> entry = iterator.next();
                        if (entry != null && entry.getValue() != null && !entry.getValue().isRecycled()) {
                            entry.getValue().recycle();
                        }

                        iterator.remove();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bitmapCache.clear();
        }
    }

    /**
     * Pause and stop both cancel the timer and mark it paused. Resume restarts it only if it was
     * paused and still exists, using remainingSeconds × 1000 with the same CountdownCallback. So a
     * pause at 4.9 s left resumes from 4 s.
     */
    public DynViewController playbackListener = new DynViewController() {
        @Override
        public final void onResume() {
            if (paused && countdownTimer != null) {
                countdownTimer.resume(remainingSeconds * 1000, countdownListener);
                paused = false;
            }
        }

        @Override
        public final void onPause() {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                paused = true;
            }
        }

        @Override
        public final void onStop() {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                paused = true;
            }
        }
    };
}
