// Stand-in for the ad SDK's shake detector listener (types from the callers).
package com.mbridge.msdk.shake;

public abstract class ShakeListener {
    public ShakeListener(int strength, int durationMillis) {
    }

    public abstract void onShake();
}
