// Stand-in for the IronSource SDK's interstitial listener wrapper: hands callbacks to the app's listener on the main thread.
package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class F {
    private static final F instance = new F();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialListener listener;

    public static F a() {
        return instance;
    }

    public final void a(InterstitialListener listener) {
        this.listener = listener;
    }

    public final void a(final IronSourceError error) {
        final InterstitialListener current = listener;
        if (current != null) {
            handler.post(() -> current.onInterstitialAdLoadFailed(error));
        }
    }

    public final void b(final IronSourceError error) {
        final InterstitialListener current = listener;
        if (current != null) {
            handler.post(() -> current.onInterstitialAdShowFailed(error));
        }
    }
}
