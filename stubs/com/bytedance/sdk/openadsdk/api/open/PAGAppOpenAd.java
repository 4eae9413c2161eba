// Stand-in for the ad SDK's app-open ad type the SDK code names.
package com.bytedance.sdk.openadsdk.api.open;

public abstract class PAGAppOpenAd {
}
