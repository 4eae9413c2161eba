// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.baseview.cusview;

public class MBridgeFramLayout extends android.view.View {
    public MBridgeFramLayout(android.content.Context a0) {
        super(a0);
    }
    public void setAnimatorSet(android.animation.AnimatorSet a0) {
    }
}
