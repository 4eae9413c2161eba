/*
 * Bundles the arguments for one of two static MediationServiceImpl methods so the call can run
 * later as a Runnable. Each constructor fixes kind and stores its arguments in shared fields typed
 * Object or pe. The run method casts them back to the types that constructor accepted.
 */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.fi;
import com.applovin.impl.ge;
import com.applovin.impl.pe;
import com.applovin.impl.zj;

public final class MediationTask implements Runnable {

    public final int kind;
    /**
     * Holds a String for kind 0 and an fi for kind 1, so only kind tells which cast is valid.
     */
    public final Object payload;
    public final g listener;
    public final MaxAdapterParametersImpl parameters;
    public final MediationServiceImpl service;
    /**
     * Typed pe so it can hold either the ge of kind 0 or the zj of kind 1, which means both must
     * be subtypes of pe.
     */
    public final pe response;
    public final Activity activity;
    /**
     * Holds an ads.a.a_2 for kind 0 and a g.c for kind 1.
     */
    public final Object callback;

    /**
     * Kind 0 constructor. Unlike kind 1, it takes the listener before the payload, so the argument
     * order differs between the two.
     */
    public MediationTask(MediationServiceImpl service, g listener, String payload, MaxAdapterParametersImpl parameters, ge response, Activity activity, com.applovin.impl.mediation.ads.a.a_2 callback) {
        super();
        this.kind = 0;
        this.service = service;
        this.listener = listener;
        this.payload = payload;
        this.parameters = parameters;
        this.response = response;
        this.activity = activity;
        this.callback = callback;
    }

    public MediationTask(MediationServiceImpl service, fi payload, g listener, MaxAdapterParametersImpl parameters, zj response, Activity activity, g.c callback) {
        super();
        this.kind = 1;
        this.service = service;
        this.payload = payload;
        this.listener = listener;
        this.parameters = parameters;
        this.response = response;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // These casts hold because kind is final and only the first constructor sets it to
                // 0, storing exactly these types.
                MediationServiceImpl.xxBTBnHvb(this.service, this.listener, (String) this.payload, this.parameters, (ge) this.response, this.activity, (com.applovin.impl.mediation.ads.a.a_2) this.callback);
                return;
            default:
                // Only the second constructor sets kind 1, so the fi, zj and g.c casts match what
                // it stored.
                MediationServiceImpl.bHNnsrMrYxwzcvhZkZ(this.service, (fi) this.payload, this.listener, this.parameters, (zj) this.response, this.activity, (g.c) this.callback);
                return;
        }
    }
}
