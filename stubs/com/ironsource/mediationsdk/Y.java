// Stand-in for the IronSource SDK's interstitial waterfall instance.
package com.ironsource.mediationsdk;

import java.util.Map;

import org.json.JSONObject;

public class Y {
    private final String name;
    private final boolean bidder;

    public Y(String name, boolean bidder) {
        this.name = name;
        this.bidder = bidder;
    }

    public boolean g() {
        return bidder;
    }

    public String i() {
        return bidder ? "2" : "1";
    }

    public String k() {
        return name;
    }

    public Map<String, Object> getBiddingData(JSONObject extra) {
        return null;
    }
}
