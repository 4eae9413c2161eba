// Stand-in for the ad SDK's consent init (not in this source): hands on to the SDK's GdprManager.
package com.anythink.core.common.consent;

public class ConsentManager {
    private static final com.anythink.core.common.consent.ConsentManager instance = new com.anythink.core.common.consent.ConsentManager();
    public static com.anythink.core.common.consent.ConsentManager getInstance() {
        return instance;
    }
    public void initConsent(android.content.Context a0) {
        GdprManager.initConsent(a0);
    }
}
