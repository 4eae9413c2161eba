// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class uK {
    public static uK.Cfe cfe() {
        return null;
    }

    public static class Cfe {
    }
}
