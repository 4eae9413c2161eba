// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.report.campaign;

public class CampaignReporter {
    public static android.content.Context reportContext;
    public static void report(java.lang.String a0, com.anythink.expressad.foundation.model.Campaign2 a1, java.lang.String a2) {
    }
}
