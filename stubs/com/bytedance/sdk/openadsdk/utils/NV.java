// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.utils;

public class NV {
    public static String cfe() {
        return null;
    }
}
