// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.g;

public class d {
    public String a() {
        return null;
    }

    public void a(String placementId, int format, int type) {
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }
}
