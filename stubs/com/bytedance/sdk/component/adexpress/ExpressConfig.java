// Stand-in for the Pangle SDK's express config (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class ExpressConfig {
    public static boolean useViewContext() {
        return false;
    }

    public static Context getContext() {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static int getStyleMode() {
        return 0;
    }

    public static boolean isCompatMode() {
        return false;
    }
}
