// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.utils;

public class ViewIds {
    public static final int PLAYABLE_LOADING = 0;
    public static Object containerId;
}
