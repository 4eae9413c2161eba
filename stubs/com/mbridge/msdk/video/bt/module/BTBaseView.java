// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module;

public class BTBaseView extends android.view.View {
    public BTBaseView(android.content.Context a0) {
        super(a0);
    }
    public <T> T getRect() {
        return null;
    }
    public <T> T getViewHeight() {
        return null;
    }
    public <T> T getViewWidth() {
        return null;
    }
}
