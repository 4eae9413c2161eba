/*
 * Converts between density-independent and pixel units, packs float colour components into an ARGB
 * int, reads the screen size and reports the system language. A null context falls back to the
 * context of the SDK executors. Each conversion takes its scale from getDensityScale, which uses
 * the display metrics density unless reflective lookup is switched on.
 */
package com.bytedance.sdk.component.adexpress.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.core.config.AdCacheManager;
import com.bytedance.sdk.component.utils.ContextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

import app.strings.ReflectHelper;

public class DisplayUtils {

    /**
     * When true, getDensityScale first tries a reflective density lookup.
     */
    private static boolean useReflectedDensity = false;

    public static float dipToPx(Context context, float dip) {
        if (context == null) {
            context = AdCacheManager.getInstance().getSdkExecutors().getContext();
        }

        float density = getDensityScale(context);
        // Adding 0.5 rounds for a later int cast: 10 dip at density 2.75 gives 27.5 + 0.5 = 28.0.
        return (dip * density + 0.5f);
    }

    public static float dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static float dipToPxRaw(Context context, float dip) {
        if (context == null) {
            context = AdCacheManager.getInstance().getSdkExecutors().getContext();
        }

        float density = getDensityScale(context);
        // Unrounded variant, so 10 dip at density 2.75 stays 27.5.
        return (dip * density);
    }

    public static int argbToColor(float v1, float v2, float v3, float v4) {
        // Each component is expected in 0..1 and is scaled to 0..255 with rounding, and v1 lands
        // in the top byte; for example (1, 1, 0, 0) gives 255<<24 | 255<<16, that is 0xFFFF0000.
        return (int) (v1 * 255 + 0.5f) << 24 |
                (int) (v2 * 255 + 0.5f) << 16 |
                (int) (v3 * 255 + 0.5f) << 8 |
                (int) (v4 * 255 + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = AdCacheManager.getInstance().getSdkExecutors().getContext();
        }
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    // Maps some language codes to their replacements; any other value is returned unchanged.
    private static String normalizeLanguage(String language) {
        if (language.equals(ReflectHelper.decodeString(""))) {
            return ReflectHelper.decodeString("");
        } else if (language.equals(ReflectHelper.decodeString(""))) {
            return ReflectHelper.decodeString("");
        } else if (language.equals(ReflectHelper.decodeString(""))) {
            return ReflectHelper.decodeString("");
        } else if (language.equals(ReflectHelper.decodeString(""))) {
            return ReflectHelper.decodeString("");
        } else if (language.equals(ReflectHelper.decodeString(""))) {
            return ReflectHelper.decodeString("");
        }
        return language;
    }

    public static String getLanguage(Context context) {
        String language = "";
        Locale sysLocale;
        try {
            // From API 24 the first locale of the resource configuration is used, and before that
            // the JVM default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sysLocale = ContextUtils.getResources(context).getConfiguration().getLocales().get(0);
            } else {
                sysLocale = Locale.getDefault();
            }
            language = sysLocale.getLanguage();
            // One particular country overrides the language with a fixed code, and any exception
            // leaves the language empty before normalisation.
            if (sysLocale.getCountry().equals(ReflectHelper.decodeString(""))) {
                language = ReflectHelper.decodeString("");
            }
        } catch (Throwable ignored) {
        }
        language = normalizeLanguage(language);

        return language;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            context = AdCacheManager.getInstance().getSdkExecutors().getContext();
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(ReflectHelper.decodeString(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getRealMetrics gives the full display height, including the areas taken by system
        // decorations.
        display.getRealMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    public static int pxToDip(Context context, float pxValue) {
        if (context == null) {
            context = AdCacheManager.getInstance().getSdkExecutors().getContext();
        }

        final float scale = getDensityScale(context);

        // A non-positive scale falls back to 1, so pixels pass through rounded; otherwise 30 px at
        // scale 3 gives (int)(10 + 0.5) = 10.
        if (scale <= 0) {
            return (int) (pxValue / 1 + 0.5f);
        }

        return (int) (pxValue / scale + 0.5f);
    }

    private static float getDensityScale(Context context) {
        if (useReflectedDensity) {
            try {
                // Loads a class by name and calls a declared no-argument method on it, then
                // divides its integer result by 160, the baseline density, so 480 gives 3.0; any
                // exception falls through to the display metrics density.
                Class<?> clazz = context.getClassLoader().loadClass(ReflectHelper.decodeString(""));
                Method getMethod = clazz.getDeclaredMethod(ReflectHelper.decodeString(""));
                getMethod.setAccessible(true);
                int density = (Integer) getMethod.invoke(clazz);
                return ((float) density / 160);
            } catch (Exception e) {
            }
        }

        return context.getResources().getDisplayMetrics().density;
    }

}
