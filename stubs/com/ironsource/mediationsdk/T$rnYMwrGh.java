// Stand-in for the IronSource SDK's banner bidding listener: hands the collected data to the auction.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.bidding.BiddingResponse;
import com.ironsource.sdk.messaging.SdkMessage;

import java.util.List;
import java.util.Map;

public final class T$rnYMwrGh implements BiddingResponse.Listener {
    private final T manager;
    private final Map<String, Object> biddingData;
    private final StringBuilder bidders;
    private final List<String> notBidding;

    public T$rnYMwrGh(T manager, Map<String, Object> biddingData, StringBuilder bidders, List<String> notBidding) {
        this.manager = manager;
        this.biddingData = biddingData;
        this.bidders = bidders;
        this.notBidding = notBidding;
    }

    @Override
    public void onLoadFailed(String message) {
        manager.MZMHnMEr6rnBMxvxMMtx6N(biddingData, notBidding, bidders);
    }

    @Override
    public void onLoadSucceeded(List<SdkMessage> messages, long elapsed, List<String> timedOut) {
        for (SdkMessage message : messages) {
            if (message.getParams() != null) {
                biddingData.put(message.getName(), message.getParams());
            }
        }
        manager.MZMHnMEr6rnBMxvxMMtx6N(biddingData, notBidding, bidders);
    }
}
