/*
 * Converts bytes to lowercase hexadecimal text, two characters per byte with the high nibble
 * first, and offers a helper that hashes a string's encoded bytes with a MessageDigest and returns
 * the digest in that hex form. Both byte-array overloads reject a null array with a
 * NullPointerException.
 */
package com.bytedance.sdk.component.request.codec;

import java.security.MessageDigest;

import strings.StringDecoder;

public class HexUtils {
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns null for null or empty input, and also when the digest or charset lookup throws,
     * since every exception is swallowed.
     */
    public static String digestHex(String str) {
        if ((str == null) || (str.length() == 0))
            return null;
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decodeString(""));
            md.update(str.getBytes(StringDecoder.decodeString("")));
            return toHex(md.digest());
        } catch (Exception e) {
        }
        return null;
    }

    public static String toHex(byte[] array) {
        if (array == null)
            throw new NullPointerException(StringDecoder.decodeString(""));
        return toHex(array, 0, array.length);
    }

    public static String toHex(byte[] array, int offset, int length) {
        if (array == null)
            throw new NullPointerException(StringDecoder.decodeString(""));
        if (offset < 0 || offset + length > array.length)
            throw new IndexOutOfBoundsException();
        // The output is exactly twice the byte count, so a zero length yields an empty string.
        char[] buf = new char[length * 2];

        int bufIndex = 0;
        for (int i = 0; i < length; i++) {
            byte b = array[offset + i];
            // Masking stops sign extension from leaking in: for byte 0xA7, b & 0xF0 gives 0xA0,
            // which shifts to 10 for 'a', and b & 0x0F gives 7, so the pair written is "a7".
            buf[bufIndex++] = HEX_DIGITS[(b & 0xF0) >> 4];
            buf[bufIndex++] = HEX_DIGITS[b & 0x0F];
        }

        return new String(buf, 0, buf.length);
    }
}
