// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
