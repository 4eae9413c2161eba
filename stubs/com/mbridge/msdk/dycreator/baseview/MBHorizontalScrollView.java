// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.baseview;

public class MBHorizontalScrollView extends android.view.View {
    public MBHorizontalScrollView(android.content.Context a0) {
        super(a0);
    }
}
