package com.anythink.core.common.util;

import android.text.TextUtils;

import app.strings.ReflectHelper;

public final class StringUtils {

    /**
     * Appends as many spaces to the first string as the two lengths differ.
     *
     * @param first  the string to pad
     * @param second the string whose length is compared
     * @return the first string, padded if the lengths differ
     */
    private static String padToLength(String first, String second) {
        int lenFirst = first.length();
        int lenSecond = second.length();

        if (lenFirst == lenSecond) {
            return first;
        }

        int pad = Math.abs(lenSecond - lenFirst);
        StringBuilder builder = new StringBuilder(first);
        for (int i = 0; i < pad; i++) {
            builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * Checks whether the given sequence contains only digits and is not empty.
     *
     * @param str the char sequence to test
     * @return true if all characters are digits, false otherwise
     */
    public static boolean isDigitsOnly(CharSequence str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether the given string matches the stored pattern.
     *
     * @param input the string to check
     * @return true if the input matches the pattern
     */
    private static boolean matchesPattern(String input) {
        return input.matches(ReflectHelper.decodeString(""));
    }
}
