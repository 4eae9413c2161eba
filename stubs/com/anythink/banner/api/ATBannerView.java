// Stand-in for the ad SDK's banner view: a load that reaches no server ends in onBannerFailed (no fill).
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ErrorCode;

/**
 * loadAd in this stub always posts onBannerFailed with a no-ad error to the main thread, unlike
 * the SDK's real banner view, which requests an ad over the network.
 */
public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailed(ErrorCode.getErrorCode(ErrorCode.noADError, "", ""));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
