// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.adapter.listener;

public interface OfferLoadListener {
    void onOfferLoadFailed(java.lang.String a0, java.lang.String a1, com.mbridge.msdk.foundation.message.ErrorInfo a2);
    void onOfferLoaded(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3);
}
