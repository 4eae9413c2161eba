// Stand-in for the Pangle SDK's bitmap utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.graphics.Bitmap;

public class BitmapUtils {
    public static byte[] toByteArray(Bitmap p0) {
        return null;
    }
}
