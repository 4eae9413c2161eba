/*
 * Forwards revenue from AdMob paid events to the callback of the load task that owns the ad. One
 * listener class serves two ad kinds, chosen by the type code given at construction: 0 for a
 * banner view, any other value for an interstitial. Both paths convert micros to currency units
 * and read the mediation adapter name from the ad's response info. They also tag the report with
 * the placement and offset joined as text, and drop the event when the task has no callback.
 */
package app.ads;

import ads.base.AdLoadTask;
import admob.interstitial.AdmobInterstitialAdapter;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdPaidEventListener implements OnPaidEventListener {

    /**
     * Selects the branch in onPaidEvent; holder and adView must match that kind, or the casts
     * there throw ClassCastException.
     */
    public final int type;
    public final AdLoadTask holder;
    public final Object adView;
    public final String placement;
    public final long valueOffset;

    public AdPaidEventListener(AdLoadTask holder, Object adView, String placement, long valueOffset, int type) {
        this.type = type;
        this.holder = holder;
        this.adView = adView;
        this.placement = placement;
        this.valueOffset = valueOffset;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        switch (this.type) {
            case 0:
                AdLoadTask logReporter = (AdmobBannerAd) this.holder;
                AdView ad = (AdView) this.adView;
                String placementText = this.placement;
                long offset = this.valueOffset;
                // The callback is read when the event fires, not at construction, so a callback
                // attached after the listener was created still receives reports.
                AdInnerCallback callback = logReporter.callback;
                if (callback != null) {
                    // Micros become currency units by dividing by one million, so 2,500,000 micros
                    // reports 2.5.
                    double valueMicros = ((double) value.getValueMicros()) / 1000000.0;
                    // Response info can be null here, in which case the adapter name is passed as
                    // null instead of failing.
                    ResponseInfo responseInfo = ad.getResponseInfo();
                    // The last argument is string concatenation of placement and offset, so "home"
                    // with 3 gives "home3"; the precision type is passed as its integer text.
                    callback.reportRevenue(valueMicros, responseInfo != null ? responseInfo.getMediationAdapterClassName() : null, value.getCurrencyCode(), String.valueOf(value.getPrecisionType()), placementText + offset);
                }
                return;
            default:
                AdLoadTask adLoadTask = (AdmobInterstitialAdapter) this.holder;
                InterstitialAd interstitialAd = (InterstitialAd) this.adView;
                String interstitialPlacement = this.placement;
                long interstitialOffset = this.valueOffset;
                AdInnerCallback callback2 = adLoadTask.callback;
                if (callback2 != null) {
                    // Same conversion and tagging as the banner branch, reading the adapter name
                    // from the interstitial's response info.
                    callback2.reportRevenue(((double) value.getValueMicros()) / 1000000.0d, interstitialAd.getResponseInfo().getMediationAdapterClassName(), value.getCurrencyCode(), String.valueOf(value.getPrecisionType()), interstitialPlacement + interstitialOffset);
                    return;
                }
                return;
        }
    }
}
