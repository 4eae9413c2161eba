// Stand-in for a Play services measurement internal (not in this source): the check of a user property value.
package com.google.android.gms.measurement.internal;

public final class zzid {
    public static Object zza(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean ? value : null;
    }
}
