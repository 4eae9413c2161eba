// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static byte[] toByteArray(Bitmap p0) {
        return null;
    }
}
