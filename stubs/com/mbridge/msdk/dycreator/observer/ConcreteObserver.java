// Stand-in for the ad SDK's dynamic-template observer ConcreteObserver (types from the callers).
package com.mbridge.msdk.dycreator.observer;

public abstract class ConcreteObserver {
    public abstract void update(Object data);
}
