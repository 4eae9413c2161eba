// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class StackBlur {
    public static <T> T blurScaled(android.graphics.Bitmap a0) {
        return null;
    }
}
