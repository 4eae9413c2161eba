// Stand-in for the Pangle SDK's reward overlay (rewarded and full-screen ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardOverlay {
}
