// Stand-in for the Pangle SDK's message handler (utilities interface): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.os.Message;

public interface MessageHandler {
    public interface Callback {
        void handleMessage(Message p0);
    }
}
