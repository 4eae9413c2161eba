// Stand-in for a Play services measurement internal (the receiver that starts the measurement service).
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.Intent;

public interface zzfa$zza {
    void doStartService(Context context, Intent intent);
}
