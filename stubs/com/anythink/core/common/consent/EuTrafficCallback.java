// Stand-in for the ad SDK's EU traffic check callback (not in this source; types from the callers): holds what its auth callback reads.
package com.anythink.core.common.consent;

public class EuTrafficCallback {
    public GdprManager gdprManager;
    public com.anythink.core.api.ATGDPRConsentDismissListener listener;

    public EuTrafficCallback(GdprManager gdprManager, com.anythink.core.api.ATGDPRConsentDismissListener listener, android.content.Context context) {
        this.gdprManager = gdprManager;
        this.listener = listener;
    }
}
