// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.t;

public class i {
    public i(java.util.List<com.anythink.core.common.g.bm> sources) {
    }
}
