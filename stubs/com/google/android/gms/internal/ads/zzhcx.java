// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a message parser).
package com.google.android.gms.internal.ads;

public interface zzhcx<M> {
}
