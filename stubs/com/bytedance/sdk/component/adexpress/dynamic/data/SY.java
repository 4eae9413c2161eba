// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
