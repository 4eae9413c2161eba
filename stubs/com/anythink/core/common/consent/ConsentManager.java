// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.consent;

public class ConsentManager {
    public static com.anythink.core.common.consent.ConsentManager getInstance() {
        return null;
    }
    public void initConsent(android.content.Context a0) {
    }
}
