// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.load;

public class LoadCallback {
    public void onLoadFailed(java.lang.String a0, com.anythink.core.common.load.PlacementItem a1, com.anythink.core.api.AdError a2) {
    }
    public void onLoadSuccess(java.lang.String a0, com.anythink.core.common.load.PlacementItem a1) {
    }
    public void onLoaded(java.lang.String a0, com.anythink.core.common.load.PlacementItem a1) {
    }
    public void onResumed(java.lang.String a0, com.anythink.core.common.load.PlacementItem a1) {
    }
    public void onShown(java.lang.String a0, com.anythink.core.common.load.PlacementItem a1) {
    }
}
