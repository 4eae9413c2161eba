// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.improveclick;

public class ImproveClickHelper {
    public ImproveClickHelper(android.view.ViewGroup a0, com.anythink.core.common.cache2.AdUrlConfig a1, com.anythink.core.common.cache2.PlacementInfo a2, com.anythink.basead.ui.improveclick.ImproveClickHelper.ClickCallback a3) {
    }
    public void dispatchState(int a0) {
    }
    public static class ClickCallback {
        public void onClick(int a0, int a1) {
        }
    }
}
