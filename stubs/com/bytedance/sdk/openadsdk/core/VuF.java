// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class VuF {
    public static VuF.JiP jiP() {
        return null;
    }

    public static Context cfe() {
        return null;
    }

    public static int rMN() {
        return 0;
    }

    public static class JiP {
    }
}
