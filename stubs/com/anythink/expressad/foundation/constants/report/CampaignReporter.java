// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.constants.report;

public class CampaignReporter {
    public static java.util.Map<java.lang.String, java.util.List<com.anythink.expressad.foundation.constants.record.CampaignRecord>> campaignRecords;
    public static void report(java.lang.String a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.lang.String a2) {
    }
}
