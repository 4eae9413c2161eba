// Stand-in for the Pangle SDK's rtl utils (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.util;

import android.content.Context;

public class RtlUtils {
    public static boolean isRtl(Context p0) {
        return false;
    }
}
