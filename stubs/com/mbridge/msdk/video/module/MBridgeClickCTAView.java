// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.module;

public class MBridgeClickCTAView extends android.view.View {
    public MBridgeClickCTAView(android.content.Context a0) {
        super(a0);
    }
    public <T> T setObjectAnimator(android.animation.ObjectAnimator a0) {
        return null;
    }
}
