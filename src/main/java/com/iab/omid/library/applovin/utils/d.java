/*
 * Logging helpers gated on the static flag com.iab.omid.library.applovin.a.a and on non-empty
 * text; because && binds tighter than ||, the two-argument form also passes whenever the exception
 * is non-null.
 */
package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;

import strings.StringDecoder;

public final class d {
    public static void a(String logString) {
        if (com.iab.omid.library.applovin.a.a && !TextUtils.isEmpty(logString)) {
            StringDecoder.decodeString("");
        }
    }

    public static void a(String message, Exception exception) {
        if (com.iab.omid.library.applovin.a.a && !TextUtils.isEmpty(message) || exception != null) {
            StringDecoder.decodeString("");
        }
    }

    public static void b(String message) {
        if (com.iab.omid.library.applovin.a.a && !TextUtils.isEmpty(message)) {
            StringDecoder.decodeString("");
        }
    }
}
