/*
 * Treats null, empty, whitespace-only and one exact decoded sentinel string as blank; isNotBlank
 * is the exact negation of isBlank.
 */
package com.anythink.expressad.foundation.util;

import android.text.TextUtils;

import app.strings.StringDecoder;

public final class TextCheckUtils {

    private static final String TAG = StringDecoder.decodeString("");

    public static boolean isBlank(String input) {
        return input == null || TextUtils.isEmpty(input.trim()) || StringDecoder.decodeString("").equals(input);
    }

    public static boolean isNotBlank(String input) {
        return input != null && !TextUtils.isEmpty(input.trim())
                && !StringDecoder.decodeString("").equals(input);
    }

}
