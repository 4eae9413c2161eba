/*
 * Holds logging entry points that act only when the flag com.iab.omid.library.vungle.a.a is set
 * and the message is non-empty. Other classes here, such as c, send JSON failures to the
 * two-argument form.
 */
package com.iab.omid.library.vungle.utils;

import android.text.TextUtils;

import strings.StringDecoder;

public final class d {
    public static void a(String message) {
        if (com.iab.omid.library.vungle.a.a && !TextUtils.isEmpty(message)) {
            StringDecoder.decodeString("");
        }
    }

    public static void a(String message, Exception exception) {
        if (com.iab.omid.library.vungle.a.a && !TextUtils.isEmpty(message) || exception != null) {
            StringDecoder.decodeString("");
        }
    }

    public static void b(String message) {
        if (com.iab.omid.library.vungle.a.a && !TextUtils.isEmpty(message)) {
            StringDecoder.decodeString("");
        }
    }
}
