/*
 * Wraps a single target as a Runnable. Kind 0 casts it to MaxFullscreenAdImpl.c and calls that
 * class's static sYMYNjZsjrNBYEcTsvs6, while any other kind casts it to MaxAdViewImpl and calls
 * the method of the same name there.
 */
package com.applovin.impl.mediation.ads;

public final class AdRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public AdRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MaxFullscreenAdImpl.c.sYMYNjZsjrNBYEcTsvs6((MaxFullscreenAdImpl.c) this.target);
                return;
            default:
                MaxAdViewImpl.sYMYNjZsjrNBYEcTsvs6((MaxAdViewImpl) this.target);
                return;
        }
    }
}
