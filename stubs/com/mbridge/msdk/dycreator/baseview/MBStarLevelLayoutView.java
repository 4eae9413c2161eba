// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.baseview;

public class MBStarLevelLayoutView extends android.widget.LinearLayout {
    public MBStarLevelLayoutView(android.content.Context a0) {
        super(a0);
    }
}
