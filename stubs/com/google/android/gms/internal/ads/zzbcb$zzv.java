// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a nested message of the ad request).
package com.google.android.gms.internal.ads;

public final class zzbcb$zzv {
    private static final zzbcb$zzv DEFAULT = new zzbcb$zzv();

    public static zzbcb$zzv zzg() {
        return DEFAULT;
    }

    public static zzhay zze(zzbcb$zzv message) {
        return new zzhay(DEFAULT).zzbj(message);
    }
}
