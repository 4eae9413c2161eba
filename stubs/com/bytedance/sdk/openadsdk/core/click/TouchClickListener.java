// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.click;

public class TouchClickListener {

    public static class TouchInfo {
    }
}
