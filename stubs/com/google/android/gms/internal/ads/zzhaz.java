// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the parser made from a default instance).
package com.google.android.gms.internal.ads;

public final class zzhaz<M> implements zzhcx<M> {
    public final M defaultInstance;

    public zzhaz(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
