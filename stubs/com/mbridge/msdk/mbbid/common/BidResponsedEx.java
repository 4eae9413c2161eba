// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbid.common;

public class BidResponsedEx extends com.mbridge.msdk.mbbid.out.BidResponsed {
    public <T> T getBidId() {
        return null;
    }
    public <T> T getBidToken() {
        return null;
    }
    public static <T> T parseBidResponsedEx(org.json.JSONObject a0, java.lang.String a1) {
        return null;
    }
}
