// Stand-in for the ad SDK's dynamic-template subject ConcreteSubject (types from the callers): holds no observers.
package com.mbridge.msdk.dycreator.observer;

public class ConcreteSubject implements Subject {
    public void register(ConcreteObserver observer, int id) {
    }

    public void clear() {
    }
}
