// Stand-in for the Pangle SDK's main handler (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;

public class MainHandler {
    public static Handler getHandler() {
        return null;
    }
}
