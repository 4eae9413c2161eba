// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

public class SY {
    public static SY.RMN rMN() {
        return null;
    }

    public static class RMN {
        public String ymc() {
            return null;
        }

        public int Hv() {
            return 0;
        }

        public boolean cfe() {
            return false;
        }
    }
}
