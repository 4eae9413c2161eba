// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.os.Message;

public interface ResultFactory {
    default void sendEmptyMessage(int p0) {
    }


    public interface MessageHandler {
        void handleMessage(Message p0);
    }

    public static class Callback {
    }
}
