// Stand-in for the Pangle SDK's deep link factory (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.deeplink.click.action;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deeplink.ClickAction;

public class DeepLinkFactory {
    public static ClickAction createAction(Context p0, AdModel p1, String p2) {
        return null;
    }
}
