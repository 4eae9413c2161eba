// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.component.reward;

public class RewardNotifier {
    public static void notifyReward(Object p0, int p1, Object p2) {
    }
}
