// Stand-in for the ad SDK's bidding task callbacks.
package com.anythink.core.common;

import com.anythink.core.common.cache2.AdCandidate;

import java.util.List;

public class BiddingCallbacks {
    public interface Listener {
        void onError(String message);

        void onResult(String requestId, List<AdCandidate> success, List<AdCandidate> failed, boolean isTimeout);
    }

    public interface BidTask {
        void setDebug(boolean debug);

        void start(Listener listener);
    }
}
