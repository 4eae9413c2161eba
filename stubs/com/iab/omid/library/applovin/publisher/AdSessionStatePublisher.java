// Stand-in for the Open Measurement SDK (applovin copy): an ad session's event publisher.
package com.iab.omid.library.applovin.publisher;

public class AdSessionStatePublisher {
    public Object adEvents;
    public Object mediaEvents;
    public boolean deviceLocked;

    public Object c() {
        return adEvents;
    }

    public Object d() {
        return mediaEvents;
    }

    public void setDeviceLockState(boolean locked) {
        deviceLocked = locked;
    }
}
