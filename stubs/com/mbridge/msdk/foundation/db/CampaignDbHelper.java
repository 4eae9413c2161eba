// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class CampaignDbHelper {
    public static <T> T create(android.content.Context a0) {
        return null;
    }
    public static <T> T getInstance(android.content.Context a0) {
        return null;
    }
}
