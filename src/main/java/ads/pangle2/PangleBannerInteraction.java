/*
 * Forwards the SDK's banner interaction events to the callback of the owning PangleBannerAd,
 * reading that callback at event time so a callback set or cleared later is honoured, while show
 * events are ignored.
 */
package ads.pangle2;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

public final class PangleBannerInteraction implements PAGBannerAdInteractionListener {
    public final PangleBannerAd pangleBannerAd;

    public PangleBannerInteraction(PangleBannerAd pangleBannerAd) {
        this.pangleBannerAd = pangleBannerAd;
    }

    @Override
    public final void onAdShowed() {

    }

    @Override
    public final void onAdClicked() {
        if (pangleBannerAd.callback != null) pangleBannerAd.callback.onAdImpression();
    }

    @Override
    public final void onAdDismissed() {
        if (pangleBannerAd.callback != null) pangleBannerAd.callback.onAdClosed(false);
    }
}
