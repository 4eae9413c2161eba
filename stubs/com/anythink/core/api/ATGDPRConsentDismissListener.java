// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATGDPRConsentDismissListener {
    public void onDismiss(com.anythink.core.api.ATGDPRConsentDismissListener.ConsentDismissInfo a0) {
    }
    public static class ConsentDismissInfo {
        public ConsentDismissInfo(java.lang.String a0, int a1) {
        }
        public ConsentDismissInfo() {
        }
    }
}
