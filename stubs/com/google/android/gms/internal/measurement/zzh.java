// Stand-in for a Play services measurement internal (not in this source): the argument check of its script engine.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    public static void zzh(String name, int count, List<?> arguments) {
    }
}
