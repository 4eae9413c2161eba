// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.oem;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class IPMiBroadcastReceiver {
    public static IPMiBroadcastReceiver getInstance(Context p0) {
        return null;
    }

    public void register(String p0, AdModel p1) {
    }
}
