// Stand-in for a Play services measurement internal (one level of the measurement log: writes to the Android log).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzef {
    private static final String TAG = "Measurement";
    private final int priority;

    public zzef(int priority) {
        this.priority = priority;
    }

    public void zza(String message) {
        Log.println(priority, TAG, message);
    }

    public void zzb(String message, Object value) {
        Log.println(priority, TAG, message + " " + value);
    }
}
