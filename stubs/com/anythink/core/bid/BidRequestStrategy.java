// Stand-in for the ad SDK's server bid strategy: holds the request, sends nothing itself.
package com.anythink.core.bid;

import com.anythink.core.common.cache2.AdCandidate;
import com.anythink.core.common.cache2.BaseOffer;
import com.anythink.core.common.cache2.BidRequest;
import com.anythink.core.common.request.LoadListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The constructor copies placement id, request id and context from a non-null request, else leaves
 * them null; onBidLoaded and handleBidResults do nothing.
 */
public abstract class BidRequestStrategy {
    public BidRequest context;
    public String placementId;
    public String bidSessionId;
    public android.content.Context requestContext;

    public BidRequestStrategy(BidRequest context) {
        this.context = context;
        if (context != null) {
            this.placementId = context.placementId;
            this.bidSessionId = context.requestId;
            this.requestContext = context.context;
        }
    }

    public void onBidLoaded(AdCandidate candidate, BaseOffer offer, long loadEndTime) {
    }

    public abstract void sendBidRequest(List<JSONObject> bidInstanceList, LoadListener loadListener);

    public void handleBidResults(List<JSONObject> bidInstanceList, Map<String, AdCandidate> bidResults,
                                 Map<String, JSONObject> bidInfoMap) {
    }

    public abstract String getRequestTag();
}
