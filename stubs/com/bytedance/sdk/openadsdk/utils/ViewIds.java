// Stand-in for the Pangle SDK's view ids (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class ViewIds {
    public static final int PLAYABLE_LOADING = 0;
    public static int containerId;
}
