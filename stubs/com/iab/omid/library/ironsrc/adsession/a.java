// Stand-in for the Open Measurement SDK's (IronSource build) ad session internals: not started, nothing attached.
package com.iab.omid.library.ironsrc.adsession;

public class a extends AdSession {
    public final StatePublisher publisher = new StatePublisher();

    public boolean g() {
        return false;
    }

    public boolean h() {
        return false;
    }

    public boolean i() {
        return false;
    }

    public boolean j() {
        return false;
    }

    public StatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public static class StatePublisher {
        public Object c() {
            return null;
        }

        public Object d() {
            return null;
        }
    }
}
