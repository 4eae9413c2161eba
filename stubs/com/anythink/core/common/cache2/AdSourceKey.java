// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class AdSourceKey {
    public AdSourceKey(String adSourceId, String showId, int networkFirmId) {
    }
    public boolean matches(com.anythink.core.common.cache2.AdCandidate unit) {
        return false;
    }
    public String getKey() {
        return null;
    }
}
