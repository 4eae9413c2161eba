// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.view;

public class ATOutNativeAdvancedViewGroup extends android.widget.FrameLayout {
    public ATOutNativeAdvancedViewGroup(android.content.Context a0) {
        super(a0);
    }
    public void setProvider(Object a0) {
    }
}
