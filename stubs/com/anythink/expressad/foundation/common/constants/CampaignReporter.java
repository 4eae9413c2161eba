// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.common.constants;

public class CampaignReporter {
    public static final java.util.Map<String, Long> impressionTimes = new java.util.HashMap<>();
    public static final java.util.Map<String, Long> reportedCampaigns = new java.util.HashMap<>();

    public static void report(java.lang.String a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.lang.String a2) {
    }
}
