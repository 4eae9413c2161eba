// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class uK {
    private static final uK.Cfe INSTANCE = new uK.Cfe();

    public static uK.Cfe cfe() {
        return INSTANCE;
    }

    public static class Cfe {
        public com.bytedance.sdk.openadsdk.core.model.cfe Hv() {
            return null;
        }

        public void ymc() {
        }

        public void cfe(com.bytedance.sdk.openadsdk.core.model.cfe p0) {
        }
    }
}
