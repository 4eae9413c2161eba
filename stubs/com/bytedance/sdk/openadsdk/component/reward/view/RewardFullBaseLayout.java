// Stand-in for the Pangle SDK's reward full base layout (rewarded and full-screen ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RewardFullBaseLayout {
}
