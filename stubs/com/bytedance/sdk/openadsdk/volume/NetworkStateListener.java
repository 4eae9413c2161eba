// Stand-in for the Pangle SDK's volume-change listener.
package com.bytedance.sdk.openadsdk.volume;

public interface NetworkStateListener {
    void onVolumeChanged(int volume);
}
