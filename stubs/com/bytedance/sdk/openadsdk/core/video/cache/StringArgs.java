// Stand-in for the Pangle SDK's string args (video ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.video.cache;

public class StringArgs {
    public static Object of(String p0) {
        return null;
    }
}
