/*
 * Holds one shared background HandlerThread and hands out a Handler bound to its looper. The
 * handler is created lazily on the first getHandler call.
 */
package com.bytedance.sdk.component.ymc.thread;

import android.os.Handler;
import android.os.HandlerThread;

import app.strings.ReflectHelper;

public class BackgroundHandler {

    private static volatile HandlerThread thread;
    private static volatile Handler handler;
    private static int timeoutMillis;

    static {
        timeoutMillis = 3000;
        // The static block starts the thread but leaves the handler unset, so the first getHandler
        // call creates it.
        thread = new HandlerThread(ReflectHelper.decodeString(""), 10);
        thread.start();
    }

    public static Handler getHandler() {
        // The volatile fields plus the recheck inside the lock make sure only one thread or
        // handler is created when callers race. A dead thread is replaced together with a new
        // handler, and the replacement uses a different priority value than the initial thread.
        if (thread == null || !thread.isAlive()) {
            synchronized (BackgroundHandler.class) {
                if (thread == null || !thread.isAlive()) {
                    thread = new HandlerThread(ReflectHelper.decodeString(""), -1);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        } else if (handler == null) {
            synchronized (BackgroundHandler.class) {
                if (handler == null) {
                    handler = new Handler(thread.getLooper());
                }
            }
        }

        return handler;
    }

    public static int getTimeoutMillis() {
        // Any non-positive value is reset to 3000 before it is returned.
        if (timeoutMillis <= 0) {
            timeoutMillis = 3000;
        }
        return timeoutMillis;
    }
}
