// Stand-in for the IronSource SDK's bidding response: the listener that receives the collected tokens.
package com.ironsource.mediationsdk.bidding;

import com.ironsource.sdk.messaging.SdkMessage;

import java.util.List;

public final class BiddingResponse {
    public interface Listener {
        void onLoadFailed(String message);

        void onLoadSucceeded(List<SdkMessage> messages, long elapsed, List<String> timedOut);
    }
}
