// Stand-in for the ad SDK's dynamic-template observer SessionCallback (types from the callers).
package com.mbridge.msdk.dycreator.observer;

public abstract class SessionCallback {
    public abstract void update(Object data);
}
