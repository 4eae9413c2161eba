// Stand-in for the IronSource SDK's bidder entry: an instance that is asked for its bidding data.
package com.ironsource.mediationsdk.bidding;

import org.json.JSONObject;

public class a {
    public final String type;
    public final String name;
    public final JSONObject extra;
    public final Object bidder;

    public a(String type, String name, JSONObject extra, Object bidder) {
        this.type = type;
        this.name = name;
        this.extra = extra;
        this.bidder = bidder;
    }
}
