// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.baseview;

public class MBTextView extends android.widget.TextView {
    public MBTextView(android.content.Context a0) {
        super(a0);
    }
    public <T> T setAnimator(android.animation.ObjectAnimator a0) {
        return null;
    }
}
