// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.component;

import android.content.Context;

public class ymc_2 {
    public static ymc_2.Cfe cfe(Context p0) {
        return null;
    }

    public static class Cfe {
    }
}
