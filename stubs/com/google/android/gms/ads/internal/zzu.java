// Stand-in for a Play services ads internal (not in this source): the SDK's clock.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzu {
    public static Clock zzB() {
        return DefaultClock.getInstance();
    }
}
