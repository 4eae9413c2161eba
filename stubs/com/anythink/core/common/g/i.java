// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.g;

public class i extends RuntimeException {
    public com.anythink.core.api.AdError a;

    public i(com.anythink.core.api.AdError error, String message) {
        super(message);
        this.a = error;
    }
}
