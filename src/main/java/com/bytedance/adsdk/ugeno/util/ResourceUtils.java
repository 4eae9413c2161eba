/*
 * Looks up drawable resources by name, caching the Resources and package name taken from the first
 * Context seen so later lookups reuse them.
 */
package com.bytedance.adsdk.ugeno.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.strings.ReflectHelper;

public final class ResourceUtils {

    @SuppressLint({"StaticFieldLeak"})
    private static Context appContext = null;
    private static Resources resources = null;
    private static String packageName = null;

    private static int getResourceId(Context context, String name, String defType) {
        if (resources == null) {
            resources = context.getResources();
        }
        // getIdentifier returns 0 when no resource matches the name, type and package.
        return resources.getIdentifier(name, defType, getPackageName(context));
    }

    public static Drawable getDrawable2(Context context, String name) {
        return context.getResources().getDrawable(getDrawableId(context, name));
    }

    private static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Overrides the cached package name, so later lookups search that package instead of the
     * context's own.
     */
    public static void setPackageName(String value) {
        packageName = value;
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, ReflectHelper.decodeString(""));
    }
}
