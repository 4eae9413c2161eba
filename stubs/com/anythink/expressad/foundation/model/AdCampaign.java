// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.model;

public class AdCampaign {
    public int getId() {
        return 0;
    }
    public int getRequestId() {
        return 0;
    }
    public <T> T getUnitId() {
        return null;
    }
    public boolean isReady() {
        return false;
    }
}
