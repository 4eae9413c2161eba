// Stand-in for the OM SDK's ad session (class not in the sources): its state publisher.
package com.iab.omid.library.mmadbridge.adsession;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

public class a {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
