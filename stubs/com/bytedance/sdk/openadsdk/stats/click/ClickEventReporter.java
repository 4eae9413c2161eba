// Stand-in for the Pangle SDK's click event reporter (stats reporting class): reports nothing.
package com.bytedance.sdk.openadsdk.stats.click;

import android.content.Context;

public class ClickEventReporter {
    public static void report(Context context, int type) {
    }
}
