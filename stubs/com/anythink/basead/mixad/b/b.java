// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.mixad.b;

public class b {
    public static com.anythink.core.common.k.c.a.a a(com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter a0, java.lang.Object a1) {
        return null;
    }
}
