/*
 * Implements MaxFullscreenAdImpl.e by routing both callbacks. The no-argument one calls
 * MaxFullscreenAdImpl.rZnThwbhzn on the held ad, and the error one passes this listener and the
 * MaxError to hxzjHMn_2.rZnThwbhzn.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class FullscreenAdListenerImpl implements MaxFullscreenAdImpl.e {
    public final MaxFullscreenAdImpl ad;

    public FullscreenAdListenerImpl(MaxFullscreenAdImpl maxFullscreenAdImpl) {
        this.ad = maxFullscreenAdImpl;
    }

    @Override
    public final void a() {
        MaxFullscreenAdImpl.rZnThwbhzn(this.ad);
    }

    @Override
    public final void a(MaxError maxError) {
        hxzjHMn_2.rZnThwbhzn(this, maxError);
    }
}
