// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public interface ATGDPRAuthCallback {
    void onAuthResult(int a0);
    void onPageLoadFail();
}
