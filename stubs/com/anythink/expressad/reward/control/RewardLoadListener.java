// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.reward.control;

public class RewardLoadListener {
    public void onLoadFail(com.anythink.expressad.foundation.error.ErrorInfo a0) {
    }
    public void onLoadSuccess() {
    }
}
