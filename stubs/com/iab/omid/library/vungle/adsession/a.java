// Stand-in for the Open Measurement SDK (vungle copy): an ad session and its state flags.
package com.iab.omid.library.vungle.adsession;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

public class a {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    public boolean started;
    public boolean finished;
    public boolean impressionOccurred;
    public boolean loaded;

    public boolean g() {
        return finished;
    }

    public boolean h() {
        return impressionOccurred;
    }

    public boolean i() {
        return loaded;
    }

    public boolean j() {
        return started;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }
}
