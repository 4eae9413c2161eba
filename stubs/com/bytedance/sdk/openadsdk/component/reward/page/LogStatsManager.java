// Stand-in for the Pangle SDK's log stats manager (rewarded and full-screen ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.component.reward.page;

public class LogStatsManager {
}
