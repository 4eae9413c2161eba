// Stand-in for the Pangle SDK's handler holder (ad core class): the main-thread handler.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
