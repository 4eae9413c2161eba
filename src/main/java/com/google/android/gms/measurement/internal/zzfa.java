/*
 * Handles an incoming Intent by getting the shared zzfr state for the context and logging the
 * Intent's action. When the action matches the first constant, it builds an explicit Intent for a
 * named class with its own action and passes it to the receiver's doStartService. A second action
 * is only logged, and a null Intent logs and returns.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.internal.Preconditions;

import app.strings.ReflectHelper;

public final class zzfa {
    private final zzfa$zza zza;

    public zzfa(zzfa$zza receiver) {
        super();
        Preconditions.checkNotNull(receiver);
        this.zza = receiver;
    }

    public final void zza(Context context, Intent intent) {
        zzfr state = zzfr.zzp(context, null, null);
        zzeh log = state.zzay();
        if(intent == null) {
            log.zzk().zza(ReflectHelper.decodeString(""));
            return;
        }

        state.zzaw();
        String action = intent.getAction();
        log.zzj().zzb(ReflectHelper.decodeString(""), action);
        // Calls equals on the constant, so a null action matches neither branch and nothing is
        // started.
        if(ReflectHelper.decodeString("").equals(action)) {
            Intent serviceIntent = new Intent().setClassName(context, ReflectHelper.decodeString(""));
            serviceIntent.setAction(ReflectHelper.decodeString(""));
            log.zzj().zza(ReflectHelper.decodeString(""));
            this.zza.doStartService(context, serviceIntent);
        }
        else if(ReflectHelper.decodeString("").equals(action)) {
            log.zzk().zza(ReflectHelper.decodeString(""));
        }
    }
}
