// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.utils;

public class Host {
    public static final int IMAGE_CONTAINER_ID = 0;
    public static final int IMAGE_VIEW_ID = 1;
}
