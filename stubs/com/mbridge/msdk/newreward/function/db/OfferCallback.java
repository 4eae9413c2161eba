// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.db;

public class OfferCallback {
    public void onQueryFailed() {
    }
    public void onQuerySuccess(java.util.List a0) {
    }
}
