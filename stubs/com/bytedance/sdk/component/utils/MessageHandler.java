// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.os.Message;

public interface MessageHandler {
    public interface Callback {
        void handleMessage(Message p0);
    }
}
