// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component;

import android.content.Context;

public class ymc_2 {
    public static ymc_2.Cfe cfe(Context p0) {
        return null;
    }

    public static class Cfe {
        public void cfe() {
        }

        public String rMN() {
            return null;
        }
    }
}
