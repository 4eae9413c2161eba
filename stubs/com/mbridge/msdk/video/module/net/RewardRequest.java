// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.module.net;

public class RewardRequest {
    public RewardRequest(android.content.Context a0) {
    }
    public RewardRequest() {
    }
    public void addExtraParams(java.lang.String a0, com.mbridge.msdk.foundation.same.net.callback2.RequestParams a1) {
    }
}
