// Stand-in for the Pangle SDK's host (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.HandlerThread;

public class Host {
    private static HandlerThread handlerThread;

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(Host.class.getSimpleName());
            handlerThread.start();
        }
        return handlerThread;
    }

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getHandlerThread().getLooper());
        }
        return handler;
    }
}
