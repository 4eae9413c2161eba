// Stand-in for the Pangle SDK's ad size calculator (anchor and scale modes, size of an ad on the canvas): no size.
package com.bytedance.sdk.openadsdk.core.url.macro;

import android.content.Context;
import android.graphics.Point;
import java.util.Collections;
import java.util.Set;

public class AdSizeCalculator {
    public static final Set<String> FALLBACK_NAMES = Collections.emptySet();
    public static final Set<String> PRESERVE_SCALE_NAMES = Collections.emptySet();

    public static Point calculateSize(Context context, int canvasWidth, int canvasHeight, AnchorMode anchor) {
        return new Point();
    }

    public enum AnchorMode {
        CENTER, DEFAULT, FILL
    }

    public enum ScaleMode {
        DEFAULT, PRESERVE, STRETCH
    }
}
