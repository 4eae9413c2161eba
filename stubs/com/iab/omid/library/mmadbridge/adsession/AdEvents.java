// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.adsession;

public class AdEvents {
    public static AdEvents createAdEvents(com.iab.omid.library.mmadbridge.adsession.AdSession a0) {
        return null;
    }
    public void impressionOccurred() {
    }
    public void loaded() {
    }
}
