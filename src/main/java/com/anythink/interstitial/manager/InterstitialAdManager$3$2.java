/*
 * Shows one interstitial adapter after the enclosing show task has picked it, then records the
 * timing and ends the placement's showing state. It sets the scenario, attaches a download
 * listener only when a handler exists, wraps the caller's listener in an InterstitialAdCallback
 * and chooses a show path by adapter kind.
 */
package com.anythink.interstitial.manager;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.anythink.core.api.IDlHandler;
import com.anythink.core.common.config.s;
import com.anythink.core.common.g.j;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;

import app.strings.ReflectHelper;

final class InterstitialAdManager$3$2 implements Runnable {

    public final CustomInterstitialAdapter val$adapter;
    public final j val$adCacheInfo;
    public final String val$scenario;

    public final InterstitialAdManager$3 this$1;

    public InterstitialAdManager$3$2(InterstitialAdManager$3 outer, CustomInterstitialAdapter customInterstitialAdapter, String str, j trackingInfo) {
        super();
        this.this$1 = outer;
        this.val$adapter = customInterstitialAdapter;
        this.val$scenario = str;
        this.val$adCacheInfo = trackingInfo;
    }

    @Override
    public final void run() {
        this.val$adapter.setScenario(this.val$scenario);
        IDlHandler dlHandler = s.a().b();
        if (dlHandler != null) {
            this.val$adapter.setAdDownloadListener(dlHandler.createDataFetchListener(this.val$adapter, null, this.this$1.dataListener));
        }
        InterstitialAdCallback callback = new InterstitialAdCallback(this.val$adapter, this.this$1.callback);
        // Mixed-native adapters go through showMixAd and mixed-splash adapters through
        // showVideoAd; any other adapter shows itself, with its events forwarded to the wrapping
        // callback.
        if (this.val$adapter.isMixNative()) {
            InterstitialAdManager.showMixAd(this.this$1.manager, this.val$adapter, this.this$1.activity, callback, this.this$1.cacheEntry, this.val$adCacheInfo, this.val$scenario, this.this$1.render);
        } else if (this.val$adapter.isMixSplash()) {
            InterstitialAdManager.showVideoAd(this.this$1.manager, this.this$1.activity, this.val$adapter, callback);
        } else {
            this.val$adapter.internalShow(this.this$1.activity, null, new AdEventForwarder(callback));
        }
        j adCacheInfo = this.val$adapter.getTrackingInfo();
        // The last argument is the milliseconds since the enclosing task's startTime, e.g. 1200 if
        // startTime was 5000 and this line runs at 6200.
        com.anythink.core.common.r.e.a(ReflectHelper.decode("rQ=="), adCacheInfo.au(), adCacheInfo.at(), adCacheInfo.I(), adCacheInfo.S(), 4, SystemClock.elapsedRealtime() - this.this$1.startTime);
        // Mirrors show(), which sets the flag only when the unit group count is above zero;
        // clearing it here lets the next show() call for this placement proceed.
        if (this.this$1.bidCount > 0 && InterstitialAdManager.getShowingFlag(this.this$1.manager).get()) {
            if (InterstitialAdManager.getOverlayView(this.this$1.manager) != null) {
                ((ViewGroup) InterstitialAdManager.getOverlayView(this.this$1.manager).getParent()).removeView(InterstitialAdManager.getOverlayView(this.this$1.manager));
            }
            InterstitialAdManager.getShowingFlag(this.this$1.manager).set(false);
        }
    }
}
