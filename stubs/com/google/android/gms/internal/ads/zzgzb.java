// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the message base helpers).
package com.google.android.gms.internal.ads;

import java.util.List;

public abstract class zzgzb {
    public static <T> void zzaQ(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }
}
