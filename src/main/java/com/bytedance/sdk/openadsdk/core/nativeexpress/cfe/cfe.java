/*
 * Reports screen width, screen height and usable window size, each passed through uQ.eQG. The
 * window size is read from the decor view and falls back to a screen-based estimate when the view
 * reports almost nothing. The result is then ordered to match the orientation.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cfe;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.utils.uQ;

/**
 * 屏幕尺寸工具类
 */
public class cfe {

    /**
     * 获取屏幕宽度
     */
    public static float cfe(Context context) {
        return uQ.eQG(context, uQ.HEx(context));
    }

    /**
     * 获取屏幕高度
     */
    public static float rMN(Context context) {
        return uQ.eQG(context, uQ.NV(context));
    }

    /**
     * 获取实际窗口的宽高
     */
    @NonNull
    public static Pair<Float, Float> cfe(Window activityWindow, int orientation) {
        float[] s = new float[2];
        View view = activityWindow.getDecorView();
        // Each dimension loses twice its left or top padding.
        s[0] = view.getWidth() - view.getPaddingLeft() * 2;
        s[1] = view.getHeight() - view.getPaddingTop() * 2;
        s[0] = uQ.eQG(activityWindow.getContext(), s[0]);
        s[1] = uQ.eQG(activityWindow.getContext(), s[1]);

        // A decor view not yet laid out reports 0 and takes this path.
        if (s[0] < 10 || s[1] < 10) {
            //无法通过view得到宽高时，使用屏幕尺寸和状态栏估算大致的大小
            int statueBarHeight = uQ.eQG(activityWindow.getContext(), uQ.cfe());
            s = cfe(activityWindow.getContext(), statueBarHeight, orientation);
        }

        float max = Math.max(s[0], s[1]);
        float min = Math.min(s[0], s[1]);

        // Example: a 400 x 800 result in landscape becomes (800, 400). Because of this step, the
        // order of values returned by the fallback does not matter.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            s[0] = min;
            s[1] = max;
        } else {
            s[0] = max;
            s[1] = min;
        }

        return new Pair<>(s[0], s[1]);
    }

    private static float[] cfe(Context context, int statueBarHeight, int orientation) {
        float screenWidth = cfe(context);
        float screenHeight = rMN(context);

        boolean orientationAsWidth = (orientation == Configuration.ORIENTATION_PORTRAIT);
        boolean screenShape = (screenWidth > screenHeight);

        // Example: in portrait, a 360 x 780 screen is swapped to width 780 and height 360, then
        // loses the status bar from width, giving {360, 756}. In landscape, 780 x 360 ends as
        // {756, 360}. The bar always comes off the longer side.
        if (orientationAsWidth != screenShape) {
            float tmp = screenWidth + screenHeight;
            screenHeight = tmp - screenHeight;
            screenWidth = tmp - screenHeight;
        }

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth -= statueBarHeight;
        } else {
            screenHeight -= statueBarHeight;
        }

        return new float[]{screenHeight, screenWidth};
    }
}
