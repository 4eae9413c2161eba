// Stand-in for the Pangle SDK's click action handler (click handling class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.deeplink.click.handler;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ClickActionHandler {
    public static ClickActionHandler.Create create(Activity p0, AdModel p1, String p2) {
        return null;
    }

    public static class Create {
        public void execute() {
        }
    }
}
