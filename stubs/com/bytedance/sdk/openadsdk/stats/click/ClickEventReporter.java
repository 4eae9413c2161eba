// Stand-in for the Pangle SDK's click event reporter (stats reporting class): nothing but the type.
package com.bytedance.sdk.openadsdk.stats.click;

public class ClickEventReporter {
}
