// Stand-in for the ad SDK's offer task callback.
package com.anythink.core.common.load;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.cache2.AdCacheEntry;
import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.AdRequestInfo2;

public interface OfferCallback {
    void onAdapterOption(ATBaseAdAdapter adapter, String action);

    void onTrackingEnd(AdRequestInfo2 info);

    void onAdapterReady(AdRequestInfo2 info, ATBaseAdAdapter adapter);

    void onOfferResult(String requestId, ATBaseAdAdapter adapter, AdCandidate unit, AdCacheEntry entry);

    void onOfferFail(String requestId, ATBaseAdAdapter adapter, FailureInfo failure);

    void onAdFilled(String requestId, ATBaseAdAdapter adapter, BaseAd... ads);

    void onPlacementFail(String requestId, String message);
}
