// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the builder of the ad-request message).
package com.google.android.gms.internal.ads;

public final class zzbcb$zzz$zza extends zzhay {
    public zzbcb$zzz$zza() {
        super(zzbcb$zzz.zzg());
    }
}
