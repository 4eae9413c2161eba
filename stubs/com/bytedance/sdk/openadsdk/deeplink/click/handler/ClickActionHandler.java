// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.deeplink.click.handler;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ClickActionHandler {
    public static ClickActionHandler.Create create(Activity p0, AdModel p1, String p2) {
        return null;
    }

    public static class Create {
    }
}
