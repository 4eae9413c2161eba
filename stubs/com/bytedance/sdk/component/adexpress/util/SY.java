// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer (display helpers): hands on to the renderer's DisplayUtils.
package com.bytedance.sdk.component.adexpress.util;

import android.content.Context;

public class SY {
    public static String eQG(Context context) {
        return DisplayUtils.getLanguage(context);
    }

    public static int rMN(Context context, int px) {
        return DisplayUtils.pxToDip(context, px);
    }
}
