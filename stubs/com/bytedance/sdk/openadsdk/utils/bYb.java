// Stand-in for the ad SDK's main-thread runner: runs the task on the main looper.
package com.bytedance.sdk.openadsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class bYb {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void cfe(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
