// Stand-in for the ad SDK's interstitial: hands load, status and show on to the SDK's own InterstitialAdManager; a load
// that reaches no server ends in onInterstitialAdLoadFail.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.anythink.core.common.c.a;
import com.anythink.interstitial.manager.InterstitialAdManager;

public class ATInterstitial {

    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.context = context.getApplicationContext();
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        InterstitialAdManager.getInstance(context, placementId).loadAd(context, 0, new a() {
            @Override
            public void onAdLoadFail(AdError error) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFail(error);
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                main.post(() -> {
                    if (listener != null) {
                        listener.onInterstitialAdLoaded();
                    }
                });
            }
        }, null, null, null, null);
    }

    public boolean isAdReady() {
        return InterstitialAdManager.getInstance(context, placementId).getAdStatus(context, null).isReady();
    }

    public void show(Activity activity) {
        InterstitialAdManager.getInstance(context, placementId).show(activity, null, listener, null, null, null);
    }
}
