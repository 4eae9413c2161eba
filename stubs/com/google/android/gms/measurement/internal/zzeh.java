// Stand-in for a Play services measurement internal (the measurement log and its levels).
package com.google.android.gms.measurement.internal;

public final class zzeh {
    private final zzef warn = new zzef(5);
    private final zzef verbose = new zzef(2);

    public zzef zzk() {
        return warn;
    }

    public zzef zzj() {
        return verbose;
    }
}
