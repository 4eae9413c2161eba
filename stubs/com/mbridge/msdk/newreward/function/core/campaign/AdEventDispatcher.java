// Stand-in for the ad SDK's per-campaign event dispatcher that getDispatcher() answers (types from the callers).
package com.mbridge.msdk.newreward.function.core.campaign;

public class AdEventDispatcher {
    public void addListener(int a0, AdEventListener a1) {
    }
}
