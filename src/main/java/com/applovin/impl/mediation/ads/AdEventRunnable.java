/*
 * Defers one of three ad callbacks behind a Runnable. It holds a target and one argument as Object
 * and casts both in run according to kind.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.impl.ie;
import com.applovin.mediation.MaxAd;

public final class AdEventRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public AdEventRunnable(Object target, Object argument, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 needs a MaxFullscreenAdImpl.c with an ie, kind 1 a MaxNativeAdLoaderImpl.c with a
        // MaxAd, and any other kind a MaxFullscreenAdImpl with a String. A mismatch throws
        // ClassCastException only when run.
        switch (this.kind) {
            case 0:
                MaxFullscreenAdImpl.c.HhNEnHBkMQxkvhrYHMMMcEY((MaxFullscreenAdImpl.c) this.target, (ie) this.argument);
                return;
            case 1:
                MaxNativeAdLoaderImpl.c.rZnThwbhzn((MaxNativeAdLoaderImpl.c) this.target, (MaxAd) this.argument);
                return;
            default:
                MaxFullscreenAdImpl.sYMYNjZsjrNBYEcTsvs6((MaxFullscreenAdImpl) this.target, (String) this.argument);
                return;
        }
    }
}
