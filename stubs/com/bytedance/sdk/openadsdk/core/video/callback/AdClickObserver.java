// Stand-in for the Pangle SDK's ad click observer (video ads interface).
package com.bytedance.sdk.openadsdk.core.video.callback;

public interface AdClickObserver {
    void onAdClicked();
}
