// Stand-in for the ad SDK's dynamic-template event bus (types from the callers): delivers nothing.
package com.mbridge.msdk.dycreator.bus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
