// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.g;

public class c extends com.anythink.core.common.cache2.c {
    public void a(int showCount) {
    }

    public int c() {
        return 0;
    }

    public com.anythink.core.api.ATBaseAdAdapter e() {
        return null;
    }

    public com.anythink.core.api.BaseAd f() {
        return null;
    }

    public j i() {
        return null;
    }

    public <T> T l() {
        return null;
    }

    public double n() {
        return 0;
    }
}
