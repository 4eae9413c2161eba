// Stand-in for a Play services measurement internal (the measurement state: its log).
package com.google.android.gms.measurement.internal;

import android.content.Context;

public final class zzfr {
    private static volatile zzfr instance;
    private final zzeh log = new zzeh();

    public static zzfr zzp(Context context, Object params, Long initTime) {
        if (instance == null) {
            synchronized (zzfr.class) {
                if (instance == null) {
                    instance = new zzfr();
                }
            }
        }
        return instance;
    }

    public zzeh zzay() {
        return log;
    }

    public void zzaw() {
    }
}
