// Stand-in for the ad SDK's bidding task: no bid server, the bid ends in the listener's error callback.
package com.anythink.core.bid;

import com.anythink.core.common.BiddingCallbacks;
import com.anythink.core.common.cache2.BidRequest;

public class BidTaskImpl implements BiddingCallbacks.BidTask {
    public BidTaskImpl(BidRequest request) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void start(BiddingCallbacks.Listener listener) {
        if (listener != null) {
            listener.onError("");
        }
    }
}
