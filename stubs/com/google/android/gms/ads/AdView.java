// Stand-in for the AdMob SDK's banner view: a load ends in onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // The failure is reported at once on the calling thread, whereas AdMob reports it
            // asynchronously.
            adListener.onAdFailedToLoad(LoadAdError.noFill());
        }
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    public void destroy() {
    }
}
