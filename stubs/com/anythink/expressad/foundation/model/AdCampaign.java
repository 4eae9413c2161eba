// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.model;

public class AdCampaign extends Campaign2 {
    public boolean isReady() {
        return false;
    }
}
