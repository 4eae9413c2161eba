// Stand-in for the ad SDK's rewarded ad type the SDK code names.
package com.bytedance.sdk.openadsdk.api.reward;

public abstract class PAGRewardedAd {
}
