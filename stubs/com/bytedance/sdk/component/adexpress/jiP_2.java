// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class jiP_2 {
    public static boolean rMN() {
        return false;
    }

    public static Context cfe() {
        return null;
    }
}
