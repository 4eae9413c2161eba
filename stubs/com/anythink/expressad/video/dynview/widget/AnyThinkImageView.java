// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkImageView extends android.widget.ImageView {
    public AnyThinkImageView(android.content.Context a0) {
        super(a0);
    }
    public void setCustomBorder(int a0, int a1, int a2, int a3, int a4, int a5) {
    }
}
