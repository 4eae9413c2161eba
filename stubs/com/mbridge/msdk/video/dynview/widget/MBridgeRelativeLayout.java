// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.dynview.widget;

public class MBridgeRelativeLayout extends android.view.View {
    public MBridgeRelativeLayout(android.content.Context a0) {
        super(a0);
    }
    public <T> T setAnimatorSet(android.animation.AnimatorSet a0) {
        return null;
    }
}
