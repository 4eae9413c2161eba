// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.widget;

public class ATRotationView extends android.widget.FrameLayout {
    public ATRotationView(android.content.Context a0) {
        super(a0);
    }
    public void setAutoscroll(boolean a0) {
    }
    public void setHeightRatio(float a0) {
    }
    public void setWidthRatio(float a0) {
    }
}
