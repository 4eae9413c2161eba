// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.dynview.widget;

public class MBridgeLevelLayoutView extends android.widget.LinearLayout {
    public MBridgeLevelLayoutView(android.content.Context a0) {
        super(a0);
    }
}
