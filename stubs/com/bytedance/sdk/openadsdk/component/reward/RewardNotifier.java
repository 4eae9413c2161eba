// Stand-in for the Pangle SDK's reward notifier (rewarded and full-screen ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward;

public class RewardNotifier {
    public static void notifyReward(Object p0, int p1, Object p2) {
    }
}
