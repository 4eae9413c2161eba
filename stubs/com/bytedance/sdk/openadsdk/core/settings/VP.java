// Stand-in for an obfuscated class of the Pangle SDK's settings: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.settings;

public class VP {
    public static boolean cfe() {
        return false;
    }
}
