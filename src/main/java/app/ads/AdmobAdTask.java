/*
 * Routes three kinds of asynchronous ad callbacks through one class: a loaded native ad, a
 * paid-revenue event and a scheduling request. Its fields are shared slots whose meaning depends
 * on the constructor. The first constructor stores a load task, a host, an ad unit id and a start
 * time. The second stores an AdSlot2, a Callable, a delay and a TimeUnit. Each callback casts the
 * slots back to the types it expects, so the object must be built with the constructor that
 * matches the callback it is handed to.
 */
package app.ads;

import scheduling.Scheduler;

import android.app.Activity;

import com.telvatro.phoneclean.core.ad.impl.adtype.in.admob.AdmobNativeInterstitialAd;
import com.telvatro.phoneclean.core.ad.impl.adtype.view.admob.AdmobNativeView;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AdmobAdTask implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, Scheduler.ScheduledTask {
    // 0: native ad for AdmobNativeAd, 3: scheduled call, otherwise native interstitial
    public final int kind;
    /**
     * With the first constructor this is the ad load task; with the second it is the AdSlot2 whose
     * scheduler runs the job.
     */
    public final Object owner;
    /**
     * An Activity or AppOpenAd for the ad callbacks, or the Callable to run for a scheduled call.
     */
    public final Object host;
    /**
     * Holds the load start time in milliseconds with the first constructor, but the delay amount
     * with the second.
     */
    public final long startTime;
    /**
     * The ad unit id string, or the TimeUnit of the delay.
     */
    public final Object extra;

    public AdmobAdTask(ads.base.AdLoadTask owner, Object host, String adId, long startTime, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.extra = adId;
        this.startTime = startTime;
    }

    /**
     * Always sets kind 3; only schedule reads the fields this constructor fills.
     */
    public AdmobAdTask(scheduling.AdSlot2 owner, Callable host, long delay, TimeUnit unit) {
        this.kind = 3;
        this.owner = owner;
        this.host = host;
        this.startTime = delay;
        this.extra = unit;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 0: {
                AdmobNativeAd owner = (AdmobNativeAd) this.owner;
                Activity activity = (Activity) host;
                String unitId = (String) extra;
                long startTime = this.startTime;
                // The view is built from the application context. A no-op lambda returning
                // Unit.INSTANCE fills the Kotlin callback argument.
                owner.nativeAdView = new AdmobNativeView(activity.getApplicationContext(), nativeAd, owner.getConfig(), () -> kotlin.Unit.INSTANCE);
                // The paid-event listener carries the same owner, unit id and start time, so
                // revenue can be matched to this load.
                nativeAd.setOnPaidEventListener(new AdTask(owner, nativeAd, unitId, startTime, 0));
                // Registration happens only after nativeAdView is set, so the registered owner
                // already holds a renderable view.
                owner.register();
                break;
            }
            default: {
                // Every kind other than 0 reaches this branch.
                AdmobNativeInterstitialAd.onAdLoaded(
                        (AdmobNativeInterstitialAd) owner, (Activity) host, (String) extra, startTime, nativeAd);
                break;
            }
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Casts owner to BannerAdHolder and host to AppOpenAd; an object built with other values
        // fails here with ClassCastException.
        adholders.BannerAdHolder owner = (adholders.BannerAdHolder) this.owner;
        AppOpenAd appOpenAd = (AppOpenAd) host;
        String adId = (String) extra;
        long startTime = this.startTime;

        AdInnerCallback cb = owner.callback;
        if (cb != null) {
            // Converts micros to currency units. For example, 1_500_000 becomes 1.5; the double
            // divisor keeps the fraction.
            double valueInUsd = adValue.getValueMicros() / 1_000_000.0;
            String currency = adValue.getCurrencyCode();
            String adNetworkName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
            String precision = String.valueOf(adValue.getPrecisionType());
            // The last argument joins the unit id and start time. For example, "u1" and 42 give
            // "u1" + 42 = "u142".
            cb.reportRevenue(valueInUsd, adNetworkName, currency, precision, adId + startTime);
        }
    }

    @Override
    public ScheduledFuture schedule(Scheduler.TaskKey key) {
        scheduling.AdSlot2 owner = (scheduling.AdSlot2) this.owner;
        Callable handler = (Callable) host;
        long delay = startTime;
        TimeUnit unit = (TimeUnit) extra;
        // Wraps the handler and key in a scheduling.AdTask and returns the scheduler's future. The
        // delay amount comes from the startTime slot.
        return owner.scheduler.schedule(new scheduling.AdTask(owner, handler, key), delay, unit);
    }
}
