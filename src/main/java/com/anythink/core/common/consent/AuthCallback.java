/*
 * Adapts the SDK's GDPR auth callback for EuTrafficCallback: both outcomes end the consent flow by
 * dismissing the stored listener through GdprManager, with code 100 for any auth result and -1
 * when the page fails to load.
 */
package com.anythink.core.common.consent;

import com.anythink.core.api.ATGDPRAuthCallback;

import app.strings.StringDecoder;

final class AuthCallback implements ATGDPRAuthCallback {
    public final EuTrafficCallback outer;

    AuthCallback(EuTrafficCallback euTrafficCallback) {
        this.outer = euTrafficCallback;
    }

    @Override
    public final void onAuthResult(int i) {
        GdprManager.dispatchDismiss(this.outer.gdprManager, this.outer.listener, "", 100);
    }

    @Override
    public final void onPageLoadFail() {
        GdprManager.dispatchDismiss(this.outer.gdprManager, this.outer.listener, StringDecoder.decodeString(""), -1);
    }

}
