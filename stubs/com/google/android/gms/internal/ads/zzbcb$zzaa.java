// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the accessors of the ad-request message).
package com.google.android.gms.internal.ads;

import java.util.List;

public interface zzbcb$zzaa {
    zzbcb$zzan zzw(int index);

    zzbcb$zzap zzx();

    List<zzbcb$zzan> zzy();

    int zza();

    boolean zzA();

    boolean zzB();

    boolean zzz();

    zzbcb$zzq zzb();

    zzbcb$zzv zzc();
}
