// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.eventlog.core.util;

import android.content.Context;

public class QuotaCalculator {
    public static long getQuota(int p0, Context p1) {
        return 0L;
    }
}
