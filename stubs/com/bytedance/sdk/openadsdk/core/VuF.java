// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.settings.ymc;

public class VuF {
    public static ymc jiP() {
        return null;
    }

    public static Context cfe() {
        return null;
    }

    public static int rMN() {
        return 0;
    }
}
