// Stand-in for the ad SDK's native loader: a request that reaches no server ends in onNativeAdLoadFail (no fill).
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ErrorCode;

public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(ErrorCode.getErrorCode(ErrorCode.noADError, "", ""));
            }
        });
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
