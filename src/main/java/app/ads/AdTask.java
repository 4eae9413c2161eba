/*
 * Implements four unrelated callback interfaces in one class, reusing the same four general fields
 * with a different meaning for each. The general constructor serves onPaidEvent, where type 0
 * means a native ad and any other value a native interstitial, and it also serves execute. The
 * RequestConfig constructor (type 4) serves onResult, and the ExecutorScope constructor (type 3)
 * serves schedule. Each method casts the fields without checking type, so only the method matching
 * how the instance was built may be called.
 */
package app.ads;

import ads.base.AdLoadTask;
import app.model.RequestConfig;
import app.scheduler.ExecutorScope;
import app.scheduler.Scheduler;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.applovin.impl.jGBsNbTrsY_2;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.admob.AdmobNativeInterstitialAd;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AdTask implements SynchronizationGuard.CriticalSection, app.component.PendingValue.Handler, Scheduler.ScheduledTask, OnPaidEventListener {

    /**
     * Read only by onPaidEvent; the other methods ignore it and rely on the field layout alone.
     */
    public final int type;
    public final Object target;
    public final Object payload;
    public final long delay;
    public final Object extra;

    public AdTask(Object target, Object payload, Object extra, long delay, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.delay = delay;
    }

    /**
     * Layout for onResult: extra and target are strings, payload is the request config.
     */
    public AdTask(String extra, String target, long delay, RequestConfig payload) {
        this.type = 4;
        this.extra = extra;
        this.target = target;
        this.delay = delay;
        this.payload = payload;
    }

    @Override
    public final void onResult(app.component.ValueSource result) {
        String extraText = (String) this.extra;
        String targetText = (String) this.target;
        long delay = this.delay;
        // The value source must yield a ConfigReceiver; the four stored values are handed to it
        // unchanged.
        RequestConfig config = (RequestConfig) this.payload;
        ((app.receiver.ConfigReceiver) result.get()).receive(extraText, targetText, delay, config);
    }

    /**
     * Layout for schedule: target is the scope, payload the work, extra the time unit for delay.
     */
    public AdTask(ExecutorScope scope, Runnable runnable, long delay, TimeUnit unit) {
        this.type = 3;
        this.target = scope;
        this.payload = runnable;
        this.delay = delay;
        this.extra = unit;
    }

    @Override
    public final Object execute() {
        // Layout for execute: target is the store worker, payload the items, extra the transport
        // context.
        app.store.StoreWorker worker = (app.store.StoreWorker) this.target;
        Iterable items = (Iterable) this.payload;
        TransportContext transportContext = (TransportContext) this.extra;
        long delay = this.delay;
        // Items are applied before the time is saved. The saved time is the clock's current value
        // plus delay, so 10,000 plus 500 stores 10,500.
        worker.store.applyAll(items);
        worker.store.saveTime(transportContext, worker.clock.now() + delay);
        // The critical section produces no value, so null is returned.
        return null;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String mediationAdapter;
        switch (this.type) {
            case 0:
                AdLoadTask nativeAdAdapter = (AdmobNativeAd) this.target;
                NativeAd admobNativeAd = (NativeAd) this.payload;
                String adId = (String) this.extra;
                long priceScale = this.delay;

                // Without a callback on the native ad task the event is dropped.
                AdInnerCallback callback = nativeAdAdapter.callback;
                if (callback != null) {
                    // Micros divided by one million, so 1,200,000 micros reports 1.2.
                    double revenueValue = ((double) adValue.getValueMicros()) / 1000000.0d;
                    ResponseInfo mediaInfo = admobNativeAd.getResponseInfo();
                    // A missing response info gives a null adapter name instead of an exception.
                    String mediaName = mediaInfo != null ? mediaInfo.getMediationAdapterClassName() : null;
                    // The tag joins ad id and priceScale as text, such as "main" with 2 giving
                    // "main2".
                    callback.reportRevenue(revenueValue, mediaName, adValue.getCurrencyCode(), String.valueOf(adValue.getPrecisionType()), adId + priceScale);
                }
                break;
            default:
                AdLoadTask nativeInterstitialAd = (AdmobNativeInterstitialAd) this.target;
                NativeAd ad = (NativeAd) this.payload;
                String placementId = (String) this.extra;
                long offset = this.delay;
                AdInnerCallback interstitialCallback = nativeInterstitialAd.callback;
                if (interstitialCallback != null) {
                    double revenue = ((double) adValue.getValueMicros()) / 1000000.0d;
                    ResponseInfo responseInfo = ad.getResponseInfo();
                    // Same null handling as the native branch before reporting.
                    if (responseInfo != null) {
                        mediationAdapter = responseInfo.getMediationAdapterClassName();
                    } else {
                        mediationAdapter = null;
                    }
                    // Tagged the same way, placement id followed by offset as text.
                    interstitialCallback.reportRevenue(revenue, mediationAdapter, adValue.getCurrencyCode(), String.valueOf(adValue.getPrecisionType()), placementId + offset);
                    break;
                }
        }
    }

    @Override
    public final ScheduledFuture schedule(Scheduler.Completion task) {
        ExecutorScope scope = (ExecutorScope) this.target;
        Runnable runnable = (Runnable) this.payload;
        long delay = this.delay;
        TimeUnit unit = (TimeUnit) this.extra;
        // Wraps the runnable, the scope and the completion in a helper object, then hands it to
        // the scope's payload executor with the stored delay and unit; the returned future lets
        // the caller cancel it.
        return scope.payload.schedule(new jGBsNbTrsY_2(scope, runnable, task, 5), delay, unit);
    }
}
