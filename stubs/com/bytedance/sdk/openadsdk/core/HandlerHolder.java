// Stand-in for the Pangle SDK's handler holder (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class HandlerHolder {
    public static MainHandler getMainHandler() {
        return null;
    }
}
