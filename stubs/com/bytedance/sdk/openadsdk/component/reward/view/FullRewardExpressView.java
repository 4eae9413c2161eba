// Stand-in for the Pangle SDK's full reward express view (rewarded and full-screen ads class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class FullRewardExpressView {
    public static final int EXPRESS_RENDER_TYPE = 0;
}
