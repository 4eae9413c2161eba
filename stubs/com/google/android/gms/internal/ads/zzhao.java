// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the extension registry).
package com.google.android.gms.internal.ads;

public final class zzhao {
}
