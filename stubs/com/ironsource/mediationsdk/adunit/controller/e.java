// Stand-in for the IronSource SDK's ad unit auction controller: its configuration, capping and event reporters;
// the collected bidding data ends the auction with nothing to load (no server).
package com.ironsource.mediationsdk.adunit.controller;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.adunit.c.a_2;
import com.ironsource.mediationsdk.bidding.BiddingResponse;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.utils.SessionCappingManager;
import com.ironsource.sdk.messaging.SdkMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class e {
    public a_2 cwkchcYMwnjGnZwBnn6n;
    public final Events vhMYHNzBtsBsxxn6wh;
    public final SessionCappingManager xMNYnN6nYxkzQnwxYxwn = new SessionCappingManager();
    public boolean zHGxYcZGsjZz;
    public long BbBsTwMcvnGkn_3 = 10000L;
    public JSONObject wcnrnB6thZwMZcnQBns;

    public e(a_2 config, com.ironsource.mediationsdk.adunit.b.d dispatcher) {
        this.cwkchcYMwnjGnZwBnn6n = config;
        this.vhMYHNzBtsBsxxn6wh = new Events(dispatcher);
    }

    public boolean QtznbGn6NEvnBYr(NetworkSettings network) {
        return true;
    }

    public Map<String, Object> wrsGnksBtHjYkGZTkzbE(NetworkSettings network, AdapterBaseInterface adapter) {
        Map<String, Object> data = new HashMap<>();
        data.put("instance", network.getProviderInstanceName());
        return data;
    }

    public void wcnrnB6thZwMZcnQBns(Map<String, Object> biddingData, List<String> notBidding, String bidders) {
        IronLog.INTERNAL.verbose("auction " + bidders);
    }

    // The ad unit's event reporters.
    public static final class Events {
        public final com.ironsource.mediationsdk.adunit.b.i c;
        public final com.ironsource.mediationsdk.adunit.b.e d_3;
        public final com.ironsource.mediationsdk.adunit.b.j f;

        public Events(com.ironsource.mediationsdk.adunit.b.d dispatcher) {
            this.c = new com.ironsource.mediationsdk.adunit.b.i(dispatcher);
            this.d_3 = new com.ironsource.mediationsdk.adunit.b.e(dispatcher);
            this.f = new com.ironsource.mediationsdk.adunit.b.j(dispatcher);
        }
    }

    // Hands the bidding result to the auction.
    public static final class sYMYNjZsjrNBYEcTsvs6 implements BiddingResponse.Listener {
        private final e owner;
        private final Map<String, Object> biddingData;
        private final StringBuilder bidders;
        private final List<String> notBidding;

        public sYMYNjZsjrNBYEcTsvs6(e owner, Map<String, Object> biddingData, StringBuilder bidders, List<String> notBidding) {
            this.owner = owner;
            this.biddingData = biddingData;
            this.bidders = bidders;
            this.notBidding = notBidding;
        }

        @Override
        public void onLoadFailed(String message) {
            owner.wcnrnB6thZwMZcnQBns(biddingData, notBidding, bidders.toString());
        }

        @Override
        public void onLoadSucceeded(List<SdkMessage> messages, long elapsed, List<String> timedOut) {
            for (SdkMessage message : messages) {
                if (message.getParams() != null) {
                    biddingData.put(message.getName(), message.getParams());
                }
            }
            owner.wcnrnB6thZwMZcnQBns(biddingData, notBidding, bidders.toString());
        }
    }
}
