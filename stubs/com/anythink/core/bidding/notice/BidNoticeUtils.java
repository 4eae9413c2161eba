// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.bidding.notice;

public class BidNoticeUtils {
    public static void fillRequestInfo(org.json.JSONObject a0, java.lang.String a1, com.anythink.core.common.cache2.AdCandidate a2, com.anythink.core.common.cache2.BidRequest a3) {
    }
}
