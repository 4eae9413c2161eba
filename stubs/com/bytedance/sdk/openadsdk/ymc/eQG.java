// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.ymc;

import android.content.Context;

public class eQG {
    public Context cfe(int p0, String p1) {
        return null;
    }
}
