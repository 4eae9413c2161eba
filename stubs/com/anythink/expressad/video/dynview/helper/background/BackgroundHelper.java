// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.helper.background;

public class BackgroundHelper {
    public void apply(java.util.Map a0, com.anythink.expressad.video.dynview.ViewConfig a1, android.view.View a2) {
    }
    public static com.anythink.expressad.video.dynview.helper.background.BackgroundHelper getInstance() {
        return null;
    }
    public void release() {
    }
}
