// Stand-in for the Pangle SDK's dynamic-layout render listener (told when a template's layout is measured).
package com.bytedance.sdk.component.adexpress.dynamic.listener;

import com.bytedance.sdk.component.adexpress.dynamic.data.LayoutNode;

public interface RenderListener {
    void onLayoutReady(LayoutNode root);
}
