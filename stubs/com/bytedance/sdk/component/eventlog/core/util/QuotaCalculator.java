// Stand-in for the Pangle SDK's quota calculator (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.util;

import android.content.Context;

public class QuotaCalculator {
    public static long getQuota(int p0, Context p1) {
        return 0L;
    }
}
