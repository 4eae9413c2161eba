/*
 * Forwards Pangle native ad interaction events to the inner ad callback held by the owning native
 * view. The show event is ignored. Each forward reads the callback from the view at the time of
 * the event.
 */
package ad.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.telvatro.phoneclean.core.ad.impl.adtype.view.pangle.PangleNativeView;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;

public final class PangleNativeAdListener implements PAGNativeAdInteractionListener {
    public final PangleNativeView view;

    public PangleNativeAdListener(PangleNativeView nativeView) {
        view = nativeView;
    }

    @Override
    public void onAdClicked() {
        AdInnerCallback adCallback = view.adCallback;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdDismissed() {
        // The callback may be null when nothing is attached, and then the dismiss event is dropped
        // without a call.
        AdInnerCallback adCallback = view.adCallback;
        if (adCallback != null) {
            adCallback.onAdClosed(false);
        }
    }
}
