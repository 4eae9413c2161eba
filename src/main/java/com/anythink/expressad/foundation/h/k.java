/*
 * Looks up Android resource ids by name and type, returning h (-1) when no lookup can be made. The
 * first lookup uses the package from b.a.c().a(). On a miss it uses b.a.c().b(), or else the app's
 * own package. Also wraps Context.getResources() so that failures give null.
 */
package com.anythink.expressad.foundation.h;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.strings.ReflectHelper;

/**
 * 资源文件相关
 */
public final class k {
    /**
     * Returned for a null context, when no fallback package name can be found, or when any
     * exception is thrown.
     */
    public static final int h = -1;

    private static final String i = ReflectHelper.decodeString("");

    public static final String a_4 = ReflectHelper.decodeString("");
    public static final String b = ReflectHelper.decodeString("");
    public static final String c = ReflectHelper.decodeString("");
    public static final String d = ReflectHelper.decodeString("");
    public static final String e = ReflectHelper.decodeString("");
    public static final String f = ReflectHelper.decodeString("");
    public static final String g = ReflectHelper.decodeString("");

    public static int a(Context context, String val, String defType) {
        if (context == null) return h;

        try {
            String extra = com.anythink.expressad.foundation.b.a.c().a();
            // getIdentifier returns 0 for an unknown name, so only a positive id counts as a hit.
            // An empty first package skips straight to the fallback.
            int ret = !TextUtils.isEmpty(extra) ? context.getResources().getIdentifier(val, defType, extra) : -1;
            if (ret > 0) {
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                return ret;
            } else {
                // 找不到时改用其他包名再查一次
                String pkgName = "";
                try {
                    // A failure to read this package is ignored, and the lookup falls through to
                    // context.getPackageName().
                    pkgName = com.anythink.expressad.foundation.b.a.c().b();
                } catch (Exception ignored) {
                }
                if (y.a(pkgName)) {
                    pkgName = context.getPackageName();
                }
                if (y.a(pkgName)) {
                    return h;
                }
                // This result is returned as is, so a miss here gives 0, not h.
                ret = context.getResources().getIdentifier(val, defType, pkgName);
                ReflectHelper.decodeString("");
                ReflectHelper.decodeString("");
                return ret;
            }
        } catch (Exception e) {
            // Any exception, including one from getResources, gives h.
            return h;
        }
    }

    /**
     * Gives null for a null context or when getResources throws, so callers must check the result.
     */
    public static Resources a(Context context) {
        if (context != null) {
            try {
                return context.getResources();
            } catch (Exception e) {
                ReflectHelper.decodeString("");
                e.getMessage();
                return null;
            }
        }
        return null;
    }

}
