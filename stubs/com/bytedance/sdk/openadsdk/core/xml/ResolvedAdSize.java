// Stand-in for the Pangle SDK's resolved ad size (the best-scoring size candidate of an ad's XML): scores nothing.
package com.bytedance.sdk.openadsdk.core.xml;

import com.bytedance.sdk.openadsdk.core.url.macro.AdSizeCalculator;
import java.util.List;

public class ResolvedAdSize {
    public ResolvedAdSize(int width, int height, AdSizeCalculator.ScaleMode scaleMode, AdSizeCalculator.AnchorMode anchorMode,
            String url, String description, List<String> trackingUrls, String title) {
    }

    public static float computeScore(int deviceWidth, int deviceHeight, int width, int height,
            AdSizeCalculator.AnchorMode anchor, AdSizeCalculator.ScaleMode scale) {
        return 0f;
    }
}
