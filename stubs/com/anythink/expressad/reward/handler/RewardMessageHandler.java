// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.reward.handler;

public class RewardMessageHandler extends android.os.Handler {
    public RewardMessageHandler(com.anythink.expressad.reward.handler.RewardController a0) {
    }
    public RewardMessageHandler() {
    }
}
