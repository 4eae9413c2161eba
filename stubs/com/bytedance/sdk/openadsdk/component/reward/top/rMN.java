// Stand-in for an obfuscated class of the Pangle SDK's rewarded and full-screen ads: nothing but the type.
package com.bytedance.sdk.openadsdk.component.reward.top;

public class rMN {
}
