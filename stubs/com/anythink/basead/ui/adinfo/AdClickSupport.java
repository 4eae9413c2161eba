// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.adinfo;

public class AdClickSupport {
    public interface AdClickListener {
        void onAdClick(int type, int source);
    }

    public static void bindClick(android.view.View view, Object placement) {
    }
}
