// Stand-in for the Open Measurement SDK (applovin copy): an ad session and its state flags.
package com.iab.omid.library.applovin.adsession;

import com.iab.omid.library.applovin.publisher.AdSessionStatePublisher;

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
