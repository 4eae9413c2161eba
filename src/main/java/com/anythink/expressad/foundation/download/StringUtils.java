/*
 * Static string helpers: empty and blank checks, capitalizing the first letter, URL-encoding only
 * strings that contain multi-byte characters, formatting byte counts as megabytes, regex group
 * extraction, and conversion between full-width and half-width ASCII. Only isBlank is public. The
 * private helpers share isEmpty as their guard and return null or empty input unchanged, except
 * extractFirstGroup, which returns "".
 */
package com.anythink.expressad.foundation.download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.ReflectHelper;

public final class StringUtils {

    private static String capitalize(String str) {
        if (isEmpty(str)) {
            return str;
        } else {
            char first = str.charAt(0);
            // Only a first character that is a letter and not already uppercase is changed: "abc"
            // becomes "Abc", while "Abc" and "1bc" come back as the same string.
            return Character.isLetter(first) && !Character.isUpperCase(first) ?
                    new StringBuilder(str.length()).append(Character.toUpperCase(first)).append(str.substring(1)).toString() :
                    str;
        }
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    private static String urlEncode(String raw) {
        // Encoding happens only when the default-charset byte count differs from the char count.
        // On Android the default is UTF-8, so pure ASCII such as "a b&c" is returned unescaped,
        // while "é" (two bytes) makes the whole string URL-encoded.
        if (!isEmpty(raw) && raw.getBytes().length != raw.length()) {
            try {
                return URLEncoder.encode(raw, ReflectHelper.decodeString(""));
            } catch (UnsupportedEncodingException e) {
                // An unsupported charset becomes an unchecked exception here, whereas
                // encodeIfNeeded returns its fallback argument instead.
                throw new RuntimeException(ReflectHelper.decodeString(""), e);
            }
        } else {
            return raw;
        }
    }

    private static String encodeIfNeeded(String raw, String fallback) {
        if (!isEmpty(raw) && raw.getBytes().length != raw.length()) {
            try {
                return URLEncoder.encode(raw, ReflectHelper.decodeString(""));
            } catch (UnsupportedEncodingException e) {
                return fallback;
            }
        } else {
            return raw;
        }
    }

    private static String formatSize(long bytes) {
        // Zero or negative counts return a fixed decoded string instead of a formatted number.
        if (bytes <= 0L) {
            return ReflectHelper.decodeString("");
        } else {
            String unit = ReflectHelper.decodeString("");
            // Bytes are divided by 1024 twice, so 3145728 becomes 3.0; the value is formatted with
            // a decoded template and a decoded unit is appended.
            float val = (float) bytes / 1024.0F / 1024.0F;
            String template = ReflectHelper.decodeString("");
            return String.format(template, val) + unit;
        }
    }

    public static boolean isBlank(String input) {
        // trim drops only chars up to U+0020, so "  \t" is blank, but a string made of full-width
        // spaces (U+3000) is not.
        return input == null || input.trim().length() == 0;
    }

    private static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }

    private static String extractFirstGroup(String content) {
        if (isEmpty(content)) {
            return "";
        } else {
            String regex = ReflectHelper.decodeString("");
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(content);
            // matches() requires the whole string to match the pattern; when it does not, the
            // input is returned unchanged instead of "".
            return matcher.matches() ? matcher.group(1) : content;
        }
    }

    private static String toHalfWidth(String fullWidthStr) {
        if (isEmpty(fullWidthStr)) {
            return fullWidthStr;
        } else {
            char[] chars = fullWidthStr.toCharArray();

            for (int i = 0; i < chars.length; ++i) {
                // The ideographic space U+3000 maps to an ASCII space, because it lies outside the
                // offset range handled below.
                if (chars[i] == '\u3000') {
                    chars[i] = 32;
                } else if (chars[i] >= '！' && chars[i] <= '～') {
                    // Full-width forms U+FF01 to U+FF5E sit exactly 0xFEE0 above ASCII '!' to '~'.
                    // For example, 'Ａ' (U+FF21) minus 0xFEE0 is 0x41, 'A'.
                    chars[i] = (char) (chars[i] - 'ﻠ');
                } else {
                    chars[i] = chars[i];
                }
            }

            return new String(chars);
        }
    }

    private static String toFullWidth(String halfWidthStr) {
        if (isEmpty(halfWidthStr)) {
            return halfWidthStr;
        } else {
            char[] chars = halfWidthStr.toCharArray();

            for (int i = 0; i < chars.length; ++i) {
                if (chars[i] == ' ') {
                    chars[i] = '\u3000';
                } else if (chars[i] >= '!' && chars[i] <= '~') {
                    // Inverse of toHalfWidth: ASCII '!' to '~' plus 0xFEE0 gives the full-width
                    // form, so 'A' (0x41) becomes U+FF21.
                    chars[i] = (char) (chars[i] + 'ﻠ');
                } else {
                    chars[i] = chars[i];
                }
            }

            return new String(chars);
        }
    }

}
