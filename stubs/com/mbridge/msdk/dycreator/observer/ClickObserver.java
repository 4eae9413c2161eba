// Stand-in for the ad SDK's dynamic-template observer ClickObserver (types from the callers).
package com.mbridge.msdk.dycreator.observer;

public abstract class ClickObserver {
    public abstract void update(Object data);
}
