// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class MimeUtils {
    public static String getMimeType(Context p0, String p1) {
        return null;
    }
}
