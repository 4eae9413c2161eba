// Stand-in for the ad SDK's dynamic-template observer EffectObserver (types from the callers).
package com.mbridge.msdk.dycreator.observer;

public abstract class EffectObserver {
    public abstract void update(Object data);
}
