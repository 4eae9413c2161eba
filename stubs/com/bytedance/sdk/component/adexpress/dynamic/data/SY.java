// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.data;

import android.content.Context;

public class SY {
    public SY.NV NV() {
        return null;
    }

    public static Object eQG(Object p0) {
        return null;
    }

    public static int rMN(Object p0, int p1) {
        return 0;
    }

    public static Object eQG(Context p0) {
        return null;
    }

    public static int rMN(Context p0, int p1) {
        return 0;
    }

    public static class NV {
    }
}
