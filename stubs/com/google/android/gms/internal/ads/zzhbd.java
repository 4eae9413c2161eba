// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the operations a generated message answers).
package com.google.android.gms.internal.ads;

public enum zzhbd {
    zza,
    zzb,
    zzc,
    zzd,
    zze,
    zzf,
    zzg
}
