// Stand-in for a Play services measurement internal (not in this source): typed reads of a property bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzgn {
    public static <T> T zza(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static void zzb(Bundle bundle, Object value) {
    }
}
