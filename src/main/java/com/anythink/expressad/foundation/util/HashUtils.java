/*
 * Turns strings and byte arrays into hexadecimal text, mainly by hashing with the MessageDigest
 * algorithm named in digestAlgorithm. hashLower and hashUpper digest the string's default-charset
 * bytes and return two hex digits per digest byte, in lower or upper case; digestFiltered first
 * reduces the string to bytes via filterBytes. toPaddedHex renders bytes through BigInteger and
 * left-pads with '0' to a fixed width. A missing digest algorithm yields an empty string rather
 * than an exception.
 */
package com.anythink.expressad.foundation.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import strings.StringDecoder;

import com.anythink.expressad.json.Jsonable;

public final class HashUtils implements Jsonable {
    public static final String digestAlgorithm = StringDecoder.decodeString("");

    public static String hashLower(String input) {
        // Null and empty input are returned as they are, without hashing, so null in gives null
        // out.
        if (TextUtils.isEmpty(input)) {
            return input;
        } else {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm);
                messageDigest.reset();
                // getBytes() uses the platform default charset, so the same string can hash
                // differently where that default differs.
                messageDigest.update(input.getBytes());
                byte[] digest = messageDigest.digest();

                StringBuilder builder = new StringBuilder(digest.length * 2);
                for (byte item : digest) {
                    // Each byte gives two digits, high nibble then low: byte 0x0A gives "0" then
                    // "a", and byte -1 (0xFF) gives "f" then "f". Masking with 240 and 15 first
                    // drops the sign extension, so negative bytes never yield long hex runs.
                    builder.append(Integer.toHexString((item & 240) >>> 4));
                    builder.append(Integer.toHexString(item & 15));
                }
                return builder.toString().toLowerCase(Locale.US);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    private static String hashUpper(String input) {
        // Unlike hashLower there is no empty check, so input must be non-null; an empty string is
        // hashed normally.
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm);
            messageDigest.reset();
            messageDigest.update(input.getBytes());
            byte[] digest = messageDigest.digest();

            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte item : digest) {
                builder.append(Integer.toHexString((item & 240) >>> 4));
                builder.append(Integer.toHexString(item & 15));
            }
            return builder.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toHexLower(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte item : bytes) {
            builder.append(Integer.toHexString((item & 240) >>> 4));
            builder.append(Integer.toHexString(item & 15));
        }
        return builder.toString().toLowerCase(Locale.US);
    }

    private static String toHexUpper(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte item : bytes) {
            builder.append(Integer.toHexString((item & 240) >>> 4));
            builder.append(Integer.toHexString(item & 15));
        }
        return builder.toString().toUpperCase(Locale.US);
    }

    private static byte[] filterBytes(String input) throws UnsupportedEncodingException {
        int length = input.length();
        byte[] sourceBytes = input.getBytes(StringDecoder.decodeString(""));
        StringDecoder.decodeString("");
        toPaddedHex(sourceBytes);

        // Sized to the character count; if fewer bytes pass the filter, the tail stays zero and is
        // still digested.
        byte[] filteredBytes = new byte[length];
        int writeIndex = 0;
        // Takes every second source byte starting at index 0, skips those equal to -1 or -2 (0xFF,
        // 0xFE), and stops once input.length() bytes are kept.
        for (int i = 0; i < sourceBytes.length; i += 2) {
            if (sourceBytes[i] != -1 && sourceBytes[i] != -2) {
                filteredBytes[writeIndex] = sourceBytes[i];
                writeIndex++;
                if (writeIndex == length) {
                    break;
                }
            }
        }

        StringDecoder.decodeString("");
        toPaddedHex(filteredBytes);
        return filteredBytes;
    }

    private static String digestFiltered(String input) {
        try {
            byte[] filteredBytes = filterBytes(input);
            char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

            MessageDigest messageDigest = MessageDigest.getInstance(digestAlgorithm);
            messageDigest.update(filteredBytes);
            byte[] digest = messageDigest.digest();

            char[] hex = new char[digest.length * 2];
            int index = 0;
            for (byte item : digest) {
                int value = item;
                // The unsigned shift plus mask keeps sign extension out: byte 0xF0 is int -16,
                // giving high 15 and low 0, so "f0".
                int high = (value >>> 4) & 0xF;
                int low = value & 0xF;
                hex[index++] = hexChars[high];
                hex[index++] = hexChars[low];
            }
            return new String(hex);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String toPaddedHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else if (bytes.length == 0) {
            return "";
        } else {
            int paddedLength = bytes.length * 2;
            byte[] padded = new byte[paddedLength];
            for (int i = 0; i < paddedLength; i++) {
                padded[i] = 48;
            }

            byte[] sign = new byte[bytes.length + 1];
            // A leading zero byte makes BigInteger read the bytes as a positive number, so bytes
            // with the top bit set never render with a minus sign.
            sign[0] = 0;
            System.arraycopy(bytes, 0, sign, 1, bytes.length);

            String hex = new BigInteger(sign).toString(16);
            byte[] hexBytes = hex.getBytes();
            // BigInteger drops leading zeros, so its digits are right-aligned over the '0'-filled
            // buffer: {0x00, 0x0A} gives "a", padded to "000a".
            System.arraycopy(hexBytes, 0, padded, paddedLength - hexBytes.length, hexBytes.length);
            return new String(padded);
        }
    }
}
