/*
 * Static text helpers: a(String) reports whether the text contains a match for pattern b,
 * b(String) turns a date string into epoch milliseconds, and the CharSequence overloads test for
 * blank text.
 */
package com.anythink.basead.i;

import app.strings.ReflectHelper;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class e {
    private static final String b;
    private static final String a;

    static {
        b = ReflectHelper.getDecodedValue("");
        a = "";
    }

    public static boolean a(CharSequence chars) {
        // True when chars holds at least one non-whitespace character.
        return !b(chars);
    }

    public static boolean a(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return false;
        }

        // find() looks for a match anywhere in the text, and the pattern is compiled again on
        // every call.
        return Pattern.compile(b).matcher(xml).find();
    }

    public static long b(String date) {
        // Results: -1 for empty input, 0 when parsing fails, and milliseconds since the epoch
        // otherwise.
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        long expireTime = 0;
        // A new formatter is made on each call; the US locale keeps month and day names parsing
        // the same whatever the device locale.
        DateFormat format = new SimpleDateFormat(ReflectHelper.getDecodedValue(""), Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(ReflectHelper.getDecodedValue("")));
        Date expireDate = null;
        try {
            // parse(String) reads from the start of the text and ignores anything left over after
            // a match.
            expireDate = format.parse(date);
        } catch (ParseException e) {
            ReflectHelper.getDecodedValue("");
            e.getMessage();
        }
        if (expireDate != null) {
            expireTime = expireDate.getTime();
        }
        return expireTime;
    }

    /**
     * Checks if CharSequence is empty, null or contains whitespace only. Whitespace is defined by
     * {@link Character#isWhitespace(char)}.
     *
     * @param chars the CharSequence to check, may be null
     * @return {@code true} if the chars is null, empty or whitespace
     */
    public static boolean b(CharSequence chars) {
        if (chars == null) {
            return true;
        }
        for (int i = 0, length = chars.length(); i < length; i++) {
            if (!Character.isWhitespace(chars.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
