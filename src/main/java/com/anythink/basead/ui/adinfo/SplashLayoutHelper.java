/*
 * Locates an ad's splash views by resource id name under a parent view, then adjusts their
 * padding, margins, sizes, backgrounds and layout rules. The choice of layout depends on fields of
 * the offer, the layout mode and the screen orientation. bindView does the whole pass: it looks up
 * the views, returns early when guards fail, applies one layout branch, makes the root visible and
 * attaches a click handler. That handler forwards clicks to the stored callback as onAdClick(10,
 * 14). setLayoutMode must run before bindView, because the mode is read there, while the callback
 * is read only at click time. show and hide later toggle the root's visibility on the main thread.
 */
package com.anythink.basead.ui.adinfo;

import app.log.TextBuilders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.anythink.basead.ui.BaseSdkSplashATView;
import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.cache2.BaseConfig;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.JsonUtils;

import app.strings.ReflectHelper;

/**
 * Holds references to the views found by the last lookup; every method that lays out or toggles
 * views reads them, so a later bindView replaces what an earlier one found.
 */
public final class SplashLayoutHelper {

    /**
     * MODE_ONE and MODE_TWO are tested by value in bindView; MODE_THREE matches no case label, so
     * it takes the default branch without the extras that MODE_ONE gets.
     */
    public final static int MODE_ONE = -100;
    public final static int MODE_TWO = -101;
    public final static int MODE_THREE = -102;
    /**
     * Both adInfo and offer may be null; bindView then only records the parent view and lays out
     * nothing.
     */
    private final AdInfo2<?> adInfo;
    private final BaseConfig offer;
    /**
     * Starts at 0, which matches no case label, so an unset mode gets the default layout branch.
     */
    private int layoutMode;
    /**
     * Read through getClickListener when a click happens, so it may be set or replaced after
     * bindView has attached the listeners.
     */
    private com.anythink.basead.ui.callback.AdClickCallback clickListener;
    /**
     * Search root for every lookup except the CTA button; bindView stores it even when it returns
     * early.
     */
    private View parentView;
    /**
     * Stays null when neither id name is found; bindView then stops before any layout, and show
     * and hide do nothing.
     */
    private View rootView;
    private View subView;
    private View imageView;
    private View bodyView;
    private View textView;
    /**
     * Looked up under rootView rather than parentView, so it is only refreshed when a root was
     * found.
     */
    private View ctaButton;
    private View logoView;

    public SplashLayoutHelper(AdInfo2<?> adInfo2, BaseConfig offer2) {
        adInfo = adInfo2;
        offer = offer2;
    }

    private static int toPixels(Context context, float f) {
        return JsonUtils.dipToPx(context, f);
    }

    /**
     * Static accessor that the anonymous click listeners use to read the current callback.
     */
    public static com.anythink.basead.ui.callback.AdClickCallback getClickListener(SplashLayoutHelper splashLayoutHelper) {
        return splashLayoutHelper.clickListener;
    }

    /**
     * Repeats the special-case layout from bindView. It needs findViews to have run first, since
     * rootView is dereferenced without a null check and a null root throws NullPointerException.
     */
    private void applyLayout(Context context2) {
        View view = imageView;
        // Looked up again only when still null, so a view found earlier is kept.
        if (view == null) {
            imageView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        }
        View view2 = textView;
        if (view2 == null) {
            textView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        }
        // Three-way choice: a single-picture ad first, then an end time of 2, otherwise a generic
        // portrait-style padding.
        if (BaseSdkSplashATView.isSinglePicture(adInfo, offer)) {
            rootView.setPadding(0, JsonUtils.dipToPx(context2, 26.0f), 0, 0);
            setBottomMargin(context2, imageView, 100.0f);
            setBottomMargin(context2, textView, 100.0f);
        } else if (offer.getEndTime() == 2) {
            rootView.setPadding(0, 0, 0, 0);
            View view3 = ctaButton;
            // Resizing needs existing layout params, so the button is left untouched when it or
            // its params are missing.
            if (view3 != null && view3.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                layoutParams.height = JsonUtils.dipToPx(context2, 46.0f);
                ctaButton.setLayoutParams(layoutParams);
                ctaButton.setPadding(
                        JsonUtils.dipToPx(context2, 31.0f),
                        JsonUtils.dipToPx(context2, 13.0f),
                        JsonUtils.dipToPx(context2, 33.0f),
                        JsonUtils.dipToPx(context2, 13.0f)
                );
                ctaButton.setBackgroundResource(JsonUtils.getResId(context2, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
            }
            View view4 = this.logoView;
            if (view4 != null && view4.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams2 = this.logoView.getLayoutParams();
                if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams2;
                    // Verb 0 is RelativeLayout.LEFT_OF, which places the logo to the left of the
                    // view whose id getResId resolves.
                    layoutParams3.addRule(0, JsonUtils.getResId(context2, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                    layoutParams3.rightMargin = JsonUtils.dipToPx(context2, 10.0f);
                    this.logoView.setLayoutParams(layoutParams3);
                }
                this.logoView.setPadding(0, 0, 0, 0);
            }
        } else {
            rootView.setPadding(0, JsonUtils.dipToPx(context2, 26.0f), 0, 0);
            View view5 = subView;
            if (view5 != null) {
                view5.setPadding(0, JsonUtils.dipToPx(context2, 25.0f), 0, 0);
            }
        }
        // Visibility 0 is VISIBLE; false routes the click handler to the root view rather than the
        // CTA.
        rootView.setVisibility(0);
        bindClickListener(false);
    }

    /**
     * Handles only RelativeLayout and LinearLayout params; a null view or any other params type is
     * ignored. It edits the params in place without calling setLayoutParams.
     */
    private static void setBottomMargin(Context context, View view, float f) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = JsonUtils.dipToPx(context, f);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).bottomMargin = JsonUtils.dipToPx(context, f);
        }
    }

    /**
     * With z true and a CTA present, only the button gets a listener; otherwise the root does.
     * When z is true but the button is missing, the root is used, and with no root nothing is
     * bound. Both listeners report the same pair (10, 14).
     */
    private void bindClickListener(boolean z) {
        if (z && ctaButton != null) {
            ctaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A click before setClickListener, or after it was set to null, is dropped.
                    if (SplashLayoutHelper.getClickListener(SplashLayoutHelper.this) != null) {
                        SplashLayoutHelper.getClickListener(SplashLayoutHelper.this).onAdClick(10, 14);
                    }
                }
            });
        } else if (rootView == null) {
        } else {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (SplashLayoutHelper.getClickListener(SplashLayoutHelper.this) != null) {
                        SplashLayoutHelper.getClickListener(SplashLayoutHelper.this).onAdClick(10, 14);
                    }
                }
            });
        }
    }

    /**
     * Accessor the show and hide Runnables use to reach the root at the moment they run.
     */
    public static View getMainView(SplashLayoutHelper splashLayoutHelper) {
        return splashLayoutHelper.rootView;
    }

    /**
     * Same lookup sequence that bindView performs inline; when no root is found, ctaButton keeps
     * whatever value it had before.
     */
    private void findViews(Context context2) {
        // the root view falls back to a second id when the first is missing
        rootView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        if (rootView == null) {
            rootView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        }
        subView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        bodyView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        imageView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        textView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        logoView = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), parentView);
        View view = rootView;
        if (view != null) {
            ctaButton = TextBuilders.findViewByIdName("", context2, ReflectHelper.decodeString(""), view);
        }
    }

    /**
     * Top-margin counterpart of setBottomMargin, with the same null and params-type rules.
     */
    private static void setTopMargin(Context context, View view, float f) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = JsonUtils.dipToPx(context, f);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = JsonUtils.dipToPx(context, f);
        }
    }

    /**
     * Returns this for chaining; only affects a later bindView call.
     */
    public final SplashLayoutHelper setLayoutMode(int i) {
        layoutMode = i;
        return this;
    }

    /**
     * Returns this for chaining; takes effect for clicks even on listeners attached earlier.
     */
    public final SplashLayoutHelper setClickListener(com.anythink.basead.ui.callback.AdClickCallback aVar) {
        clickListener = aVar;
        return this;
    }

    /**
     * Posts to the main thread through SdkCore; visibility 8 is GONE. The root is read when the
     * Runnable runs, not when hide is called.
     */
    public final void hide() {
        SdkCore.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                if (SplashLayoutHelper.getMainView(SplashLayoutHelper.this) != null) {
                    SplashLayoutHelper.getMainView(SplashLayoutHelper.this).setVisibility(8);
                }
            }
        });
    }

    public final void bindView(Context context, View view) {
        parentView = view;
        // Nothing is laid out unless there is a parent, both ad objects exist and the offer's
        // source type is active.
        if (view != null && adInfo != null && offer != null && offer.isSourceTypeActive()) {
            // getLoadTotal is compared as a string with three decoded values; on any match, layout
            // continues only when getRefreshMode() is 1.
            if (TextUtils.equals(String.valueOf(offer.getLoadTotal()), ReflectHelper.decodeString("")) || TextUtils.equals(String.valueOf(offer.getLoadTotal()), ReflectHelper.decodeString("")) || TextUtils.equals(String.valueOf(offer.getLoadTotal()), ReflectHelper.decodeString(""))) {
                if (offer.getRefreshMode() != 1) {
                    return;
                }
            }
            // Same lookup order as findViews, starting with a fallback id for the root.
            rootView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            if (rootView == null) {
                rootView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            }
            subView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            bodyView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            imageView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            textView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            logoView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
            View view2 = rootView;
            if (view2 != null) {
                ctaButton = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), view2);
            }
            // Without a root no layout, visibility change or listener happens, though the other
            // view fields were already replaced.
            if (rootView == null) {
                return;
            }
            // When the load total equals this decoded value, the layoutMode switch is skipped
            // entirely and the applyLayout-style branch is used, always binding the listener to
            // the root.
            if (TextUtils.equals(String.valueOf(offer.getLoadTotal()), ReflectHelper.decodeString(""))) {
                View view3 = imageView;
                if (view3 == null) {
                    imageView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
                }
                View view4 = textView;
                if (view4 == null) {
                    textView = TextBuilders.findViewByIdName("", context, ReflectHelper.decodeString(""), parentView);
                }
                if (BaseSdkSplashATView.isSinglePicture(adInfo, offer)) {
                    rootView.setPadding(0, JsonUtils.dipToPx(context, 26.0f), 0, 0);
                    setBottomMargin(context, imageView, 100.0f);
                    setBottomMargin(context, textView, 100.0f);
                } else if (offer.getEndTime() == 2) {
                    rootView.setPadding(0, 0, 0, 0);
                    View view5 = ctaButton;
                    if (view5 != null && view5.getLayoutParams() != null) {
                        ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                        layoutParams.height = JsonUtils.dipToPx(context, 46.0f);
                        ctaButton.setLayoutParams(layoutParams);
                        ctaButton.setPadding(JsonUtils.dipToPx(context, 31.0f), JsonUtils.dipToPx(context, 13.0f), JsonUtils.dipToPx(context, 33.0f), JsonUtils.dipToPx(context, 13.0f));
                        ctaButton.setBackgroundResource(JsonUtils.getResId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                    }
                    View view6 = this.logoView;
                    if (view6 != null && view6.getLayoutParams() != null) {
                        ViewGroup.LayoutParams layoutParams2 = this.logoView.getLayoutParams();
                        if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams2;
                            layoutParams3.addRule(0, JsonUtils.getResId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                            layoutParams3.rightMargin = JsonUtils.dipToPx(context, 10.0f);
                            this.logoView.setLayoutParams(layoutParams3);
                        }
                        this.logoView.setPadding(0, 0, 0, 0);
                    }
                } else {
                    rootView.setPadding(0, JsonUtils.dipToPx(context, 26.0f), 0, 0);
                    View view7 = subView;
                    if (view7 != null) {
                        view7.setPadding(0, JsonUtils.dipToPx(context, 25.0f), 0, 0);
                    }
                }
                rootView.setVisibility(0);
                bindClickListener(false);
                return;
            }
            // Dispatches on layoutMode; only the landscape branch for modes 3, 4 and 7 sets z.
            int i = layoutMode;
            // true when the click listener goes on the CTA button instead of the root view
            boolean z = false;
            // Modes 1 and 5 get a 26 dp top pad; the image and text margins change only when the
            // ad has a non-empty description.
            switch (i) {
                case 1:
                case 5:
                    rootView.setPadding(0, JsonUtils.dipToPx(context, 26.0f), 0, 0);
                    if (!TextUtils.isEmpty(adInfo.getDescription())) {
                        setBottomMargin(context, imageView, 84.0f);
                        setBottomMargin(context, textView, 138.0f);
                    }
                    break;
                // Modes 2 and 6 use a 10 dp top pad and also lift the body view when a description
                // is present.
                case 2:
                case 6:
                    rootView.setPadding(0, JsonUtils.dipToPx(context, 10.0f), 0, 0);
                    if (!TextUtils.isEmpty(adInfo.getDescription())) {
                        setBottomMargin(context, bodyView, 144.0f);
                        setBottomMargin(context, imageView, 54.0f);
                        setBottomMargin(context, textView, 108.0f);
                    }
                    break;
                case 3:
                case 4:
                case 7:
                    // Example: mode 4 in landscape resizes the CTA to 80 by 48 dp and sets z, so
                    // the click goes on the button alone; in portrait only a 10 dp top pad is
                    // applied and the root takes clicks.
                    if (DeviceInfo.isLandscape(context)) {
                        View view8 = ctaButton;
                        if (view8 != null && view8.getLayoutParams() != null) {
                            ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                            layoutParams.width = JsonUtils.dipToPx(context, 80.0f);
                            layoutParams.height = JsonUtils.dipToPx(context, 48.0f);
                            ctaButton.setLayoutParams(layoutParams);
                            ctaButton.setPadding(JsonUtils.dipToPx(context, 34.0f), JsonUtils.dipToPx(context, 14.0f), JsonUtils.dipToPx(context, 34.0f), JsonUtils.dipToPx(context, 14.0f));
                            ctaButton.setBackgroundResource(JsonUtils.getResId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                        }
                        z = true;
                    } else {
                        rootView.setPadding(0, JsonUtils.dipToPx(context, 10.0f), 0, 0);
                    }
                    break;
                // MODE_TWO shares this branch with mode 8. Example: MODE_TWO in portrait gives a
                // 26 dp top pad, an image bottom margin of 100 dp, a text margin of 152 dp and a
                // root margin of 35 dp.
                case -101:
                case 8:
                    if (!DeviceInfo.isLandscape(context)) {
                        rootView.setPadding(0, JsonUtils.dipToPx(context, 26.0f), 0, 0);
                        setBottomMargin(context, imageView, 100.0f);
                        setBottomMargin(context, textView, 152.0f);
                        // The extra bottom margin on the root applies only to MODE_TWO, not to
                        // mode 8.
                        if (layoutMode == -101) {
                            setBottomMargin(context, rootView, 35.0f);
                        }
                    } else {
                        rootView.setPadding(0, 0, 0, 0);
                        View view9 = ctaButton;
                        if (view9 != null) {
                            ViewGroup.LayoutParams layoutParams = view9.getLayoutParams();
                            layoutParams.height = JsonUtils.dipToPx(context, 48.0f);
                            ctaButton.setLayoutParams(layoutParams);
                            ctaButton.setPadding(JsonUtils.dipToPx(context, 34.0f), JsonUtils.dipToPx(context, 14.0f), JsonUtils.dipToPx(context, 34.0f), JsonUtils.dipToPx(context, 14.0f));
                            ctaButton.setBackgroundResource(JsonUtils.getResId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                        }
                        if (layoutMode == -101) {
                            // In landscape MODE_TWO turns the root into a WRAP_CONTENT-width
                            // block; the rule and margins are added only for RelativeLayout
                            // params.
                            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                            layoutParams.width = -2;
                            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams;
                                // Verb 11 is ALIGN_PARENT_RIGHT, pinning the root to the parent's
                                // right edge 20 dp in and 30 dp up.
                                layoutParams3.addRule(11);
                                layoutParams3.rightMargin = JsonUtils.dipToPx(context, 20.0f);
                                layoutParams3.bottomMargin = JsonUtils.dipToPx(context, 30.0f);
                            }
                            rootView.setLayoutParams(layoutParams);
                        }
                    }
                    break;
                // Covers mode 0, MODE_ONE, MODE_THREE and any other unlisted value.
                default:
                    if (!DeviceInfo.isLandscape(context)) {
                        rootView.setPadding(0, JsonUtils.dipToPx(context, 26.0f), 0, 0);
                        View view10 = subView;
                        if (view10 != null) {
                            view10.setPadding(0, 0, 0, 0);
                        }
                        setTopMargin(context, bodyView, 14.0f);
                        setTopMargin(context, imageView, 92.0f);
                        // Only MODE_ONE adds a 44 dp bottom margin under the root in portrait.
                        if (layoutMode == -100) {
                            setBottomMargin(context, rootView, 44.0f);
                        }
                    } else {
                        rootView.setPadding(0, 0, 0, 0);
                        View view11 = ctaButton;
                        if (view11 != null) {
                            ViewGroup.LayoutParams layoutParams = view11.getLayoutParams();
                            layoutParams.height = JsonUtils.dipToPx(context, 48.0f);
                            ctaButton.setLayoutParams(layoutParams);
                            ctaButton.setPadding(JsonUtils.dipToPx(context, 34.0f), JsonUtils.dipToPx(context, 14.0f), JsonUtils.dipToPx(context, 34.0f), JsonUtils.dipToPx(context, 14.0f));
                            ctaButton.setBackgroundResource(JsonUtils.getResId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                        }
                        View view12 = this.logoView;
                        if (view12 != null && view12.getLayoutParams() != null) {
                            ViewGroup.LayoutParams layoutParams2 = this.logoView.getLayoutParams();
                            if (layoutParams2 instanceof RelativeLayout.LayoutParams) {
                                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams2;
                                // Same LEFT_OF rule as the end-time branch, but here no right
                                // margin or padding is changed.
                                layoutParams3.addRule(0, JsonUtils.getResId(context, ReflectHelper.decodeString(""), ReflectHelper.decodeString("")));
                                this.logoView.setLayoutParams(layoutParams3);
                            }
                        }
                        // In landscape MODE_ONE gets the same right-edge anchoring that MODE_TWO
                        // gets in its branch.
                        if (layoutMode == -100) {
                            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                            layoutParams.width = -2;
                            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams;
                                layoutParams3.addRule(11);
                                layoutParams3.rightMargin = JsonUtils.dipToPx(context, 20.0f);
                                layoutParams3.bottomMargin = JsonUtils.dipToPx(context, 30.0f);
                            }
                            rootView.setLayoutParams(layoutParams);
                        }
                    }
                    break;
            }
            // Every layout branch of the switch ends here, showing the root and binding clicks to
            // the CTA or the root according to z.
            rootView.setVisibility(0);
            bindClickListener(z);
        }
    }

    /**
     * Mirror of hide: posts to the main thread and sets the root to VISIBLE when one was found.
     */
    public final void show() {
        SdkCore.getInstance().runOnMain(new Runnable() {
            @Override
            public final void run() {
                if (SplashLayoutHelper.getMainView(SplashLayoutHelper.this) != null) {
                    SplashLayoutHelper.getMainView(SplashLayoutHelper.this).setVisibility(0);
                }
            }
        });
    }
}
