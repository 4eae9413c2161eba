// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.iab.omid.library.mmadbridge.adsession;

public class AdSession2 {
    private final com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher publisher =
            new com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher();
    public com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isFinished() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public boolean isStarted() {
        return false;
    }
}
