// Stand-in for the IronSource SDK's bidding data collector: no adapter answers, every bidder is reported as timed out.
package com.ironsource.mediationsdk.bidding;

import com.ironsource.sdk.messaging.SdkMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class b {
    public void a(List<a> bidders, BiddingResponse.Listener listener, long timeout, TimeUnit unit) {
        List<String> timedOut = new ArrayList<>();
        for (a bidder : bidders) {
            timedOut.add(bidder.name);
        }
        listener.onLoadSucceeded(new ArrayList<SdkMessage>(), 0L, timedOut);
    }
}
