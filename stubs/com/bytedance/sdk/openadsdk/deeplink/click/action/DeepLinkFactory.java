// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.deeplink.click.action;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.deeplink.ClickAction;

public class DeepLinkFactory {
    public static ClickAction createAction(Context p0, AdModel p1, String p2) {
        return null;
    }
}
