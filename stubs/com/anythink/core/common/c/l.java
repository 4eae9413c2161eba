// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.c;

public class l extends com.anythink.core.api.ATAdInfo {
    public static l a(com.anythink.core.api.ATBaseAdAdapter adapter, int type) {
        return null;
    }

    public static l a(com.anythink.core.api.BaseAd ad, com.anythink.core.api.ATBaseAdAdapter adapter, int type) {
        return null;
    }
}
