/*
 * Runs an ad rendered into views the app supplies. bindClickViews records the content view, has a
 * VisibilityTracker report the impression when the view becomes visible, and puts click listeners
 * on the given views or on every leaf view. Each click is coded by the view that was hit and
 * reports the impression if that has not happened yet. It then starts a PackageInstallChecker flow
 * whose callbacks go to the AdEventListener. An ImproveClickHelper, built for a ViewGroup content
 * view, can start clicks itself and is sent numeric state events; destroy tears down the tracker
 * and click flow.
 */
package com.anythink.basead.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.anythink.basead.ad.manager.OfferImpressionRecorder;
import com.anythink.basead.macro.OfferActionUtils;
import com.anythink.basead.macro.PackageInstallChecker;
import com.anythink.basead.support.ClickParams;
import com.anythink.basead.show.AdEventInfo;
import com.anythink.basead.show.AdEventListener;
import com.anythink.basead.ui.improveclick.ImproveClickHelper;
import com.anythink.basead.ui.improveclick.ShakeManager;
import com.anythink.core.api.IOfferClickHandler;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.util.visibility.VisibilityTracker;

import java.util.List;
import java.util.Map;

public class ClickableAd extends BaseAd2 {
    private final String simpleName2 = getClass().getSimpleName();

    public AdEventListener listener;
    /**
     * The VisibilityTracker that fires the impression, not a click handler; it is made on the
     * first bind and reused for later ones.
     */
    public VisibilityTracker clickHandler;
    /**
     * Made on the first click and reused for later ones until destroy releases it.
     */
    public PackageInstallChecker clickFlow;
    public View contentView;
    public View ctaView;
    /**
     * Set on the first impression and not reset in this class, so a reported impression is not
     * reported again; volatile makes the write visible across threads.
     */
    public volatile boolean showReported;

    public ImproveClickHelper improveClickHelper;

    public ClickableAd(Context context, PlacementInfo placementInfo, String unitId, boolean allowCache) {
        super(context, placementInfo, unitId, allowCache);
    }

    /**
     * Each offer accessor returns an empty string or 0 while no offer has been resolved.
     */
    public final String getTitle() {
        return offer != null ? offer.getTitle() : "";
    }

    public final String getDescription() {
        return offer != null ? offer.getDescription() : "";
    }

    public final String getCtaText() {
        return offer != null ? offer.getCtaText() : "";
    }

    public final String getImageUrl() {
        return offer != null ? offer.getImageUrl() : "";
    }

    public static View getDefaultView() {
        return null;
    }

    public final String getIconUrl() {
        return offer != null ? offer.getIconUrl() : "";
    }

    public final String getAdChoicesUrl() {
        return offer != null ? offer.getAdChoicesUrl() : "";
    }

    public final int getAdType() {
        return offer != null ? offer.getAdType() : 0;
    }

    public final int getTemplateType() {
        return offer != null ? offer.getTemplateType() : 0;
    }

    public final int getAdWidth() {
        return offer != null ? offer.getWidth() : 0;
    }

    public final int getAdHeight() {
        return offer != null ? offer.getHeight() : 0;
    }

    /**
     * With a non-empty clickViews, only those views get the normal listener and ctaView is found
     * by matching text; otherwise every leaf under the root gets it. Strict views get a listener
     * that passes allowWarn as true. A later call rebinds the content view and tracking.
     */
    public final void bindClickViews(View view, List<View> clickViews, List<View> strictClickViews) {
        attachContentView(view);
        if (clickViews != null && clickViews.size() > 0) {
            // The one-element array lets the recursive search return a match; the last matching
            // view in depth-first order wins, and ctaView keeps its old value when none matches.
            View[] ctaHolder = new View[1];
            findMatchingButton(view, ctaHolder);
            if (ctaHolder[0] != null) {
                ctaView = ctaHolder[0];
            }
            for (View clickView : clickViews) {
                if (clickView != null) {
                    clickView.setOnClickListener(clickListener);
                }
            }
        } else {
            setClickListenerRecursive(view, clickListener);
        }

        if (strictClickViews != null && strictClickViews.size() > 0) {
            for (View strictView : strictClickViews) {
                if (strictView != null) {
                    strictView.setOnClickListener(strictClickListener);
                }
            }
        }
    }

    private void attachContentView(View view) {
        contentView = view;
        // A new helper wraps the current content view only when it is a ViewGroup and offer and
        // placement are set.
        rebindImproveHelper();

        // 广告视图可见时上报展示
        final VisibilityTracker.Listener visibilityListener = new VisibilityTracker.Listener() {
            @Override
            public final void onVisible() {
                reportImpression();
            }
        };
        if (clickHandler == null) {
            view.getContext();
            clickHandler = new VisibilityTracker();
        }
        clickHandler.track(view, visibilityListener);
    }

    @Override
    public final void show(Activity activity, Map<String, Object> map) {
    }

    /**
     * Depth-first; only non-ViewGroup views get the listener, so an empty ViewGroup gets none.
     */
    private void setClickListenerRecursive(View container, View.OnClickListener listener) {
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListenerRecursive(group.getChildAt(i), listener);
            }
        } else {
            container.setOnClickListener(listener);
        }
    }

    /**
     * A TextView leaf, Button included, matches when its non-empty text equals the offer's CTA
     * text; with no offer the CTA text is empty and nothing matches.
     */
    private void findMatchingButton(View searchRoot, View[] ctaHolder) {
        if (searchRoot instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) searchRoot;
            for (int i = 0; i < group.getChildCount(); i++) {
                findMatchingButton(group.getChildAt(i), ctaHolder);
            }
        } else if (searchRoot instanceof Button
                || (searchRoot instanceof TextView)) {
            String text = ((TextView) searchRoot).getText().toString();
            if (!TextUtils.isEmpty(text) && TextUtils.equals(text, getCtaText())) {
                ctaHolder[0] = searchRoot;
            }
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            onViewClicked(v, false);
        }
    };

    public View.OnClickListener strictClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            onViewClicked(v, true);
        }
    };

    /**
     * Chooses the area code for performClick: 1 for the CTA view, 3 for the content view and 2 for
     * any other view, with the first code always 1. If the CTA view is also the content view, the
     * CTA check wins.
     */
    public final void onViewClicked(View v, boolean allowWarn) {
        if (ctaView != null && v == ctaView) {
            performClick(1, 1, allowWarn);
        } else if (contentView != null && v == contentView) {
            performClick(1, 3, allowWarn);
        } else {
            performClick(1, 2, allowWarn);
        }
    }

    private void reportClick(int btnCode, int imprCode) {
        performClick(btnCode, imprCode, false);
    }

    /**
     * The impression is reported before anything else, so a click on a view never seen still
     * counts one show. While an earlier flow is still clicking, the method returns right after
     * that.
     */
    private void performClick(final int btnCode, final int imprCode, boolean allowWarn) {
        reportImpression();

        if (clickFlow == null) {
            clickFlow = new PackageInstallChecker(appContext, placement, offer);
        }
        if (clickFlow.isClicking()) return;

        // The callback is replaced on each click, so onAdClick carries this click's codes;
        // onClickEnd re-enables shaking through the ShakeManager singleton.
        clickFlow.setClickListener(new PackageInstallChecker.ClickListener() {
            @Override
            public final void onClick() {
                if (listener != null) {
                    listener.onAdClick(new AdEventInfo().setClickInfo(btnCode, imprCode));
                }
            }

            @Override
            public final void onClickStart() { }

            @Override
            public final boolean handleClick(String scheme, IOfferClickHandler clickInterceptor) { return false; }

            @Override
            public final void onDeeplinkResult(boolean success) {
                if (listener != null) {
                    listener.onDeeplinkCallback(success);
                }
            }

            @Override
            public final void onClickEnd() {
                ShakeManager.getInstance().enableShake();
            }
        });
        ClickParams clickParams = new ClickParams(placement.requestId, placement.placementId, "");
        // allowWarn is set only for strict views; other clicks leave it as the constructor set it.
        if (allowWarn) {
            clickParams.allowWarn = true;
        }
        clickFlow.startClick(clickParams);
        // Event 113 reaches the helper after startClick returns.
        dispatchImproveState(113);
    }

    private void dispatchImproveState(int event) {
        if (improveClickHelper != null) {
            improveClickHelper.dispatchState(event);
        }
    }

    public final void stopClickHelper() {
        if (clickHandler != null) {
            clickHandler.stop();
        }
    }

    private void rebindImproveHelper() {
        if (contentView != null && contentView instanceof ViewGroup) {
            if (offer == null) {
                return;
            }
            if (placement == null) {
                return;
            }
            improveClickHelper = new ImproveClickHelper((ViewGroup) contentView, offer, placement,
                    new ImproveClickHelper.ClickCallback() {
                        @Override
                        public final void onClick(int clickType, int clickArea) {
                            performClick(clickType, clickArea, false);
                        }
                    });
        }
    }

    private int offerWidth() {
        return offer != null ? offer.getWidth() : 0;
    }

    private int offerHeight() {
        return offer != null ? offer.getHeight() : 0;
    }

    /**
     * Order: the helper gets event 114, the flag is set, OfferImpressionRecorder records the show,
     * OfferActionUtils handles action 8 with the placement's ids, then the listener gets onAdShow
     * with a new AdEventInfo.
     */
    private void reportImpression() {
        if (showReported) return;
        dispatchImproveState(114);
        showReported = true;
        OfferImpressionRecorder.getInstance(appContext).recordShow(offer);
        OfferActionUtils.handleAction(8, offer,
                new ClickParams(placement.requestId, placement.placementId, ""));
        if (listener != null) {
            listener.onAdShow(new AdEventInfo());
        }
    }

    public final void setListener(AdEventListener clickableAdShowListener) {
        listener = clickableAdShowListener;
    }

    /**
     * Sends event 112 to the helper and releases the tracker and click flow. The helper reference,
     * contentView and showReported are kept, so a later bind does not report a second impression.
     */
    public final void destroy() {
        stopClickHelper();
        dispatchImproveState(112);
        listener = null;
        if (clickFlow != null) {
            clickFlow.release();
            clickFlow = null;
        }
        if (clickHandler != null) {
            clickHandler.destroy();
            clickHandler = null;
        }
    }

}
