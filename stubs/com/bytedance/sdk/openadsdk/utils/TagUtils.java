// Stand-in for the Pangle SDK's tag utils (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class TagUtils {
    public static Object getType(String p0) {
        return null;
    }
}
