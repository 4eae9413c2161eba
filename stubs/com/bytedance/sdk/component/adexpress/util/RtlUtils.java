// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.util;

import android.content.Context;

public class RtlUtils {
    public static boolean isRtl(Context p0) {
        return false;
    }
}
