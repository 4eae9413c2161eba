// Stand-in for the ad SDK's shake sensor manager (types from the callers): no sensor, no shakes.
package com.mbridge.msdk.shake;

public class ShakeManager {
    private static final ShakeManager INSTANCE = new ShakeManager();

    public static ShakeManager getInstance() {
        return INSTANCE;
    }

    public void register(ShakeListener listener) {
    }

    public void unregister(ShakeListener listener) {
    }
}
