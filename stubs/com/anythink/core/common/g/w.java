// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.g;

public class w {
    public java.util.Map<String, Object> a() {
        return null;
    }

    public void a(d sourceInfo) {
    }

    public void a(java.util.Map<String, Object> extras) {
    }

    public void a(com.anythink.core.api.ATAdInfo adInfo) {
    }

    public d b() {
        return null;
    }
}
