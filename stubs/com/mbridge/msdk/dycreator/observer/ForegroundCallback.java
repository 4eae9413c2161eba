// Stand-in for the ad SDK's dynamic-template subject ForegroundCallback (types from the callers): holds no observers.
package com.mbridge.msdk.dycreator.observer;

public class ForegroundCallback implements Subject {
    public void register(SessionCallback observer, int id) {
    }

    public void clear() {
    }
}
