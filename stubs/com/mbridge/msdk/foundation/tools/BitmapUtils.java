// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class BitmapUtils {
    public static <T> T blur(android.graphics.Bitmap a0, int a1) {
        return null;
    }
    public static <T> T createBackgroundBitmap(android.graphics.Bitmap a0) {
        return null;
    }
}
