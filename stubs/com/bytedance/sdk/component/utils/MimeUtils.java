// Stand-in for the Pangle SDK's mime utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class MimeUtils {
    public static String getMimeType(Context p0, String p1) {
        return null;
    }
}
