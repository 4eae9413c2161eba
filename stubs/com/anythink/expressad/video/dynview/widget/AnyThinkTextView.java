// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkTextView extends android.widget.TextView {
    public AnyThinkTextView(android.content.Context a0) {
        super(a0);
    }
    public void setObjectAnimator(android.animation.ObjectAnimator a0) {
    }
}
