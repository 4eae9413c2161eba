// Stand-in for the Pangle SDK's IP mi broadcast receiver (ad core class): members its callers use, no logic.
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
