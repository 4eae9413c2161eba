// Stand-in for a Play services ads internal (not in this source): the SDK's client log.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    private static final String TAG = "Ads";

    public static void zzj(String message) {
        Log.w(TAG, message);
    }
}
