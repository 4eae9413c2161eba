// Stand-in for the Pangle SDK's host (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class Host {
    public static final int IMAGE_CONTAINER_ID = 0;
    public static final int IMAGE_VIEW_ID = 1;
}
