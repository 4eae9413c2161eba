// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.volume;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public interface NetworkStateListener {
    void onVolumeChanged(int p0);

    default Object getCacheState(AdModel p0) {
        return null;
    }

    default void setDomStorageEnabled(boolean p0) {
    }

    default int getProgress() {
        return 0;
    }

    default Object getWebView() {
        return null;
    }
}
