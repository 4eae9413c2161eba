/*
 * Supplies a banner view for the offer that BaseAd2 resolves, choosing an MRAID or SDK view by the
 * offer's type and wiring in the listener set through setListener.
 */
package com.anythink.basead.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.basead.show.AdEventListener;
import com.anythink.basead.ui.MraidBannerATView;
import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.core.common.cache2.PlacementInfo;

import java.util.Map;

public final class BannerAd2 extends BaseAd2 {
    private final String tag = "b";

    public AdEventListener listener;

    public BannerAd2(Context context, PlacementInfo placementInfo, String unitId, boolean allowCache) {
        super(context, placementInfo, unitId, allowCache);
    }

    public final void setListener(AdEventListener bannerAdShowListener) {
        listener = bannerAdShowListener;
    }

    /**
     * Returns null while isReady is false; otherwise builds a new view on each call with the
     * listener current at that moment.
     */
    public final View getBannerView() {
        if (this.isReady()) {
            if (offer.isMraid()) {
                return new MraidBannerATView(appContext, placement, offer, listener);
            } else {
                return new SdkBannerATView(appContext, placement, offer, listener);
            }
        }

        return null;
    }

    @Override
    public final void show(Activity activity, Map<String, Object> map) {

    }

    @Override
    public final void release() {
        // Clears only the listener, so views built afterwards get a null listener.
        listener = null;
    }
}
