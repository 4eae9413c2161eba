// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.callback;

public class AdClickCallback {
    public void onAdClick(int a0, int a1) {
    }
}
