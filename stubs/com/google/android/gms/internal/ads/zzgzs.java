// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a byte string).
package com.google.android.gms.internal.ads;

public final class zzgzs {
}
