/*
 * A banner ad on top of BaseAd. Its extras are filled once in the constructor and handed to the
 * show controller each time the banner is shown. showIn checks readiness on the caller's thread
 * and does the controller call on the main thread. The shown flag is set by markShown and passed
 * along to the controller.
 */
package com.anythink.basead.preload2;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.macro.OfferChecks;
import com.anythink.basead.support.ConstantKeys;
import com.anythink.core.common.cache2.PlacementInfo;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.ViewUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public class BannerAd2 extends BaseAd {

    private static final String PLACEHOLDER_TAG = "";

    /**
     * A concurrent map, because the main-thread runnable reads it through getExtras while other
     * threads may hold the banner. It is filled once, by fillExtras in the constructor.
     */
    private final Map<String, Object> extras = new ConcurrentHashMap<>();
    public boolean shown;

    public BannerAd2(Context context, Callback listener, PlacementInfo placementInfo) {
        super(context, listener, placementInfo);
        fillExtras(extras);
    }

    public static Map getExtras(BannerAd2 banner) {
        return banner.extras;
    }

    public final void markShown() {
        shown = true;
    }

    /**
     * When the banner is not ready, only showListener hears of it and nothing is posted.
     * ViewUtils.setActive(false) runs on the caller's thread before the post.
     */
    public final void showIn(final ViewGroup container) {
        if (isReady()) {
            ViewUtils.setActive(false);
            SdkCore.getInstance().runOnMain(
                    new Runnable() {
                        @Override
                        public final void run() {
                            BannerAd2 banner = BannerAd2.this;
                            // shown is read when the runnable runs, so a markShown call between
                            // the post and the run is still seen.
                            banner.controller.showBanner(container, BannerAd2.getExtras(banner), BannerAd2.this.shown);
                        }
                    }
            );
        } else {
            if (showListener != null) {
                showListener.onShowFailed(ConstantKeys.createError(
                        ReflectHelper.decodeString(""),
                        ReflectHelper.decodeString("")));
            }
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    /**
     * True only when there is no load error, OfferChecks finds no tracking URL, and it accepts the
     * offer as supported.
     */
    public final boolean canShow() {
        return loadError == null && !OfferChecks.hasTrackingUrl(adData, placementInfo)
                && OfferChecks.isSupportedOffer(adData, placementInfo);
    }
}
