// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.g;

public class u {
    public u(String requestId) {
    }
}
