// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class RU {
    public static long cfe() {
        return 0L;
    }
}
