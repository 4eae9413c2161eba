// Stand-in for the Pangle express-ad renderer's layout pass: lays nothing out, so its result is "no layout".
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutResult;
import com.bytedance.sdk.component.adexpress.flow.RenderContext;

public class DynamicLayout {
    public LayoutResult node = new LayoutResult();

    public DynamicLayout(double parentWidth, int maxWidth, double rootMaxWidth, String templateId, RenderContext renderContext) {
    }

    public void setOffsets(Offsets offsets) {
    }

    public void layout(LayoutNode root, int x, int y) {
    }

    public void clear() {
    }

    public static class Offsets {
        public float left;
        public float top;
        public float right;
    }
}
