// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class br {
    public br(aj loadParams, com.anythink.core.d.j setting) {
    }

    public com.anythink.core.d.j a() {
        return null;
    }

    public boolean d() {
        return false;
    }

    public long f() {
        return 0L;
    }
}
