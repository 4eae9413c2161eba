// Stand-in for the ad SDK's bid strategy callback.
package com.anythink.core.bid.callback;

import com.anythink.core.common.cache2.AdCandidate;

import java.util.List;

public interface BidCallback {
    void onBidStarted(AdCandidate candidate, com.anythink.core.api.ATBaseAdAdapter adapter);

    void onResult(List<AdCandidate> success, List<AdCandidate> failed);
}
