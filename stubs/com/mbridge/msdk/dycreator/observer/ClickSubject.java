// Stand-in for the ad SDK's dynamic-template subject ClickSubject (types from the callers): holds no observers.
package com.mbridge.msdk.dycreator.observer;

public class ClickSubject implements Subject {
    public void register(ClickObserver observer, int id) {
    }

    public void clear() {
    }
}
