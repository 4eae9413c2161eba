// Stand-in for the ad SDK's dynamic-template subject DeviceInfo (types from the callers): holds no observers.
package com.mbridge.msdk.dycreator.observer;

public class DeviceInfo implements Subject {
    public void register(EffectObserver observer, int id) {
    }

    public void clear() {
    }
}
