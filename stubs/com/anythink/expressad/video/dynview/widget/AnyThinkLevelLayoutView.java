// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkLevelLayoutView extends android.widget.LinearLayout {
    public AnyThinkLevelLayoutView(android.content.Context a0) {
        super(a0);
    }
    public void setRatingAndUser(double a0, java.lang.Object a1) {
    }
}
