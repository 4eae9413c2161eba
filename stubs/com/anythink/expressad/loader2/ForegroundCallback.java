// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.loader2;

public class ForegroundCallback {
    public void onResolved(com.anythink.expressad.info.TrackingInfo a0) {
    }
}
