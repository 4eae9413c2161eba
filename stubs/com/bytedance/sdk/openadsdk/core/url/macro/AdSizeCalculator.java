// Stand-in for the Pangle SDK's ad size calculator (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.url.macro;

import android.content.Context;
import android.graphics.Point;

public class AdSizeCalculator {
    public static AdSizeCalculator.FALLBACK_NAMES FALLBACK_NAMES;
    public static AdSizeCalculator.PRESERVE_SCALE_NAMES PRESERVE_SCALE_NAMES;

    public static Point calculateSize(Context p0, int p1, int p2, Object p3) {
        return null;
    }

    public static class AnchorMode {
        public static AdSizeCalculator.AnchorMode CENTER;
        public static AdSizeCalculator.AnchorMode DEFAULT;
        public static AdSizeCalculator.AnchorMode FILL;
    }

    public static class FALLBACK_NAMES {
        public boolean contains(String p0) {
            return false;
        }
    }

    public static class PRESERVE_SCALE_NAMES {
        public boolean contains(String p0) {
            return false;
        }
    }

    public static class ScaleMode {
        public static final int DEFAULT = 0;
        public static AdSizeCalculator.ScaleMode PRESERVE;
        public static AdSizeCalculator.ScaleMode STRETCH;
    }
}
