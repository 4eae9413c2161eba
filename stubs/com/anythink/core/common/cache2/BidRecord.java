// Stand-in for the ad SDK's bid record: a unit record as JSON.
package com.anythink.core.common.cache2;

import org.json.JSONObject;

public class BidRecord {
    public static class UnitRecord {
        public JSONObject toJson() {
            return new JSONObject();
        }
    }
}
