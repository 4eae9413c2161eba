// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.adx;

public class AdxInfo {
    public <T> T getAdCandidates() {
        return null;
    }
}
