// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.support.report.campaign;

public class CampaignReporter {
    public <T> T report(com.anythink.expressad.foundation.model.Campaign2 a0) {
        return null;
    }
}
