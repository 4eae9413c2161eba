// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class ViewUtils {
    public static void setActive(boolean active) {
    }

    public static void removeFromParent(android.view.View view) {
    }

    public static boolean isVisible(android.view.View view, com.anythink.core.common.util.visibility.ViewVisibilityTracker.VisibilityChecker checker) {
        return false;
    }

    public static android.graphics.drawable.Drawable getDrawable(android.content.Context context, int resId) {
        return null;
    }

    public static void pauseVideo(com.anythink.basead.ui.simpleview.SimplePlayer player) {
    }
}
