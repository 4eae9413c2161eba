// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class CampaignUtils {
    public static <T> T toJson(java.util.ArrayList a0) {
        return null;
    }
}
