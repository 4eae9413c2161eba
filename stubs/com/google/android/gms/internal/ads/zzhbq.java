// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, a message list that says whether it may be changed).
package com.google.android.gms.internal.ads;

import java.util.List;

public interface zzhbq<E> extends List<E> {
    boolean zzc();
}
