// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a coded input stream).
package com.google.android.gms.internal.ads;

public final class zzhac {
}
