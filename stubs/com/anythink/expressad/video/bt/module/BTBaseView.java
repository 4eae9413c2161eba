// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module;

public class BTBaseView extends android.widget.FrameLayout {
    public BTBaseView(android.content.Context a0) {
        super(a0);
    }
    public android.graphics.Rect getRect() {
        return null;
    }
    public int getViewWidth() {
        return 0;
    }
    public int getViewHeight() {
        return 0;
    }
}
