// Stand-in for the Pangle SDK's safe handler (template engine (UGen) interface): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.util;

import android.os.Message;

public interface SafeHandler {
    public interface Callback {
        void handleMessage(Message p0);
    }
}
