/*
 * A Runnable that holds an owner g and an Activity and, when run, passes both to one of two static
 * methods of g, chosen by kind: 0 selects QNQzNwxNv6wrYv6zw and any other value selects
 * kwxMYjYMxvB.
 */
package com.applovin.impl.mediation;

import android.app.Activity;

public final class MediationActivityRunnable implements Runnable {

    public final int kind;
    public final g owner;
    public final Activity activity;

    public MediationActivityRunnable(g owner, Activity activity, int i) {
        this.kind = i;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                g.QNQzNwxNv6wrYv6zw(this.owner, this.activity);
                return;
            default:
                g.kwxMYjYMxvB(this.owner, this.activity);
                return;
        }
    }
}
