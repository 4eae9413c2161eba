// Stand-in for the Pangle express-ad renderer's text measuring helper: no session tag set, text measures as zero size.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutNode;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;

public class TextMeasureUtils {
    public static boolean hasSessionTag() {
        return false;
    }

    public static FlexLayoutMeasurer.MeasuredSize computeTextSize(String text, int type, String params, boolean mute,
            boolean expanded, int leftMargin, LayoutNode node, double density, int renderMode, double scaleFactor,
            String templateId, RenderContext renderContext) {
        return new FlexLayoutMeasurer.MeasuredSize();
    }
}
