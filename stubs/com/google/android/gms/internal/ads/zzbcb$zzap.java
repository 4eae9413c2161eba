// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a nested message of the ad request).
package com.google.android.gms.internal.ads;

public final class zzbcb$zzap {
    private static final zzbcb$zzap DEFAULT = new zzbcb$zzap();

    public static zzbcb$zzap zzf() {
        return DEFAULT;
    }

    public static zzhay zzd(zzbcb$zzap message) {
        return new zzhay(DEFAULT).zzbj(message);
    }
}
