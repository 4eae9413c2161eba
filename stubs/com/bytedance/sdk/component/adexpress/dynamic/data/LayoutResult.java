// Stand-in for the Pangle express-ad renderer's layout result: the laid-out root and its marker (65536 = no layout).
package com.bytedance.sdk.component.adexpress.dynamic.data;

public class LayoutResult {
    public float marker = 65536f;
    public LayoutNode result;
}
