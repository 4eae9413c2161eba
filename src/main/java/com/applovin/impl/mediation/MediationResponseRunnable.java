/*
 * Stores an owner g, adapter response parameters and an Activity at construction. When run, it
 * forwards all three, in that order, to a static method of g chosen by kind.
 */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class MediationResponseRunnable implements Runnable {

    public final int kind;
    public final g owner;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public MediationResponseRunnable(g owner, MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, int i) {
        this.kind = i;
        this.owner = owner;
        this.parameters = maxAdapterResponseParameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 is the only value that reaches wrsGnksBtHjYkGZTkzbE.
                g.wrsGnksBtHjYkGZTkzbE(this.owner, this.parameters, this.activity);
                return;
            // Every kind other than 0, not just 1, reaches s6YcMnxnnQ.
            default:
                g.s6YcMnxnnQ(this.owner, this.parameters, this.activity);
                return;
        }
    }
}
