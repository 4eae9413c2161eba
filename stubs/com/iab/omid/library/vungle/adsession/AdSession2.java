// Stand-in for the Open Measurement SDK (vungle copy): an ad session as the lock-state monitor sees it.
package com.iab.omid.library.vungle.adsession;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

public class AdSession2 {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
