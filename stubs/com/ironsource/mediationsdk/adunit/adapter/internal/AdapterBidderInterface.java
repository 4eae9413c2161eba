// Stand-in for the IronSource SDK's bidding adapter interface: gives its bidding data.
package com.ironsource.mediationsdk.adunit.adapter.internal;

import java.util.Map;

import org.json.JSONObject;

public interface AdapterBidderInterface {
    Map<String, Object> getBiddingData(JSONObject extra);
}
