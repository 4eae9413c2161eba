/*
 * Both methods act only when a package-level flag in the parent package is set and the message is
 * non-empty. The two-argument form also acts whenever an exception is passed.
 */
package com.iab.omid.library.bytedance2.utils;

import android.text.TextUtils;

import app.strings.ReflectHelper;

public final class d {
    public static void a(String str) {
        if (com.iab.omid.library.bytedance2.a.a && !TextUtils.isEmpty(str)) {
            ReflectHelper.decodeString("");
        }
    }

    public static void a(String str, Exception exc) {
        if ((com.iab.omid.library.bytedance2.a.a && !TextUtils.isEmpty(str)) || exc != null) {
            ReflectHelper.decodeString("");
        }
    }
}
