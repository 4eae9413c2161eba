// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.k.c.a;

public class c {
    public <T> T a(android.app.Activity a0, com.anythink.core.basead.b.c a1) {
        return null;
    }
    public <T> T a(android.app.Activity a0, com.anythink.core.basead.b.c a1, com.anythink.interstitial.manager.InterstitialAdManager$5 a2) {
        return null;
    }
}
