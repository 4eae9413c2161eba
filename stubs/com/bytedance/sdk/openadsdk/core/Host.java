// Stand-in for the Pangle SDK's host (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;

public class Host {
    public static Handler getHandler() {
        return null;
    }
}
