// Stand-in for the Pangle SDK's playable context (rewarded and full-screen ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.component.reward.page;

public class playableContext {
}
