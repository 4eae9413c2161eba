// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, an enum field of the ad request).
package com.google.android.gms.internal.ads;

public enum zzbcb$zzq {
    zza;

    public int zza() {
        return ordinal();
    }

    public static zzbcb$zzq zzb(int number) {
        zzbcb$zzq[] values = values();
        return number >= 0 && number < values.length ? values[number] : null;
    }

    public static Object zze() {
        return null;
    }
}
