// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.playercommon;

public class PlayerView extends android.view.View {
    public PlayerView(android.content.Context a0) {
        super(a0);
    }
    public void setOrientation(int a0) {
    }
}
