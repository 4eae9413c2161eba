// Stand-in for the IronSource SDK's interstitial bidding listener: hands the collected data to the auction.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.bidding.BiddingResponse;
import com.ironsource.sdk.messaging.SdkMessage;

import java.util.List;
import java.util.Map;

public final class W$rZnThwbhzn implements BiddingResponse.Listener {
    private final W manager;
    private final Map<String, Object> biddingData;
    private final StringBuilder bidders;
    private final List<String> notBidding;

    public W$rZnThwbhzn(W manager, Map<String, Object> biddingData, StringBuilder bidders, List<String> notBidding) {
        this.manager = manager;
        this.biddingData = biddingData;
        this.bidders = bidders;
        this.notBidding = notBidding;
    }

    @Override
    public final void onLoadFailed(String message) {
        manager.QtznbGn6NEvnBYr(biddingData, notBidding, bidders.toString());
    }

    @Override
    public final void onLoadSucceeded(List<SdkMessage> messages, long elapsed, List<String> timedOut) {
        for (SdkMessage message : messages) {
            if (message.getParams() != null) {
                biddingData.put(message.getName(), message.getParams());
            }
        }
        manager.QtznbGn6NEvnBYr(biddingData, notBidding, bidders.toString());
    }
}
