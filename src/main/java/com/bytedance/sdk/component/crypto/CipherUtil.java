/*
 * Symmetric encryption helpers that use the raw bytes of strings as key and IV, and that return or
 * accept Base64 text. A positional XOR is used to derive a cipher transformation name. The two
 * deprecated methods share a lazily filled static transformation, computed by passing a decoded
 * string through xorString. The CBC methods look up their transformation on every call and take an
 * explicit IV. Failures become null returns rather than exceptions, except where noted.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.Logger2;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.strings.ReflectHelper;

public class CipherUtil {

    /**
     * Cached transformation shared by encryptAes and decryptAes; it is filled on first use and
     * reused while it is non-empty.
     */
    private static String transformation;

    /**
     * XOR 异或 解码
     */
    public static String xorString(String s) {
        // The key is as long as s and zero everywhere except positions 4 to 6, so for single-byte
        // characters only those bytes change. s needs at least seven characters or these
        // assignments throw ArrayIndexOutOfBoundsException. Example: a byte 0x61 at position 4
        // becomes 0x61 ^ 0x06 = 0x67.
        int[] DEFAULT_PASSWORD = new int[s.length()];
        DEFAULT_PASSWORD[4] = 0x06;
        DEFAULT_PASSWORD[5] = 0x01;
        DEFAULT_PASSWORD[6] = 0x01;
        return new String(xorBytes(s.getBytes(), DEFAULT_PASSWORD));
    }

    @Deprecated
    public static String encryptAes(String content, String password) {
        // Any Throwable, including one caused by a null argument, ends in a null return.
        try {
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), ReflectHelper.decodeString(""));
            if (TextUtils.isEmpty(transformation)){
                transformation = xorString(ReflectHelper.decodeString(""));
            }
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(content.getBytes(ReflectHelper.decodeString("")));
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    public static String encryptAesCbc(String content, String iv, String password) {
        // The key is built outside the try, so a null password throws to the caller instead of
        // returning null.
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), ReflectHelper.decodeString(""));

        try {
            Cipher cipher= Cipher.getInstance(ReflectHelper.decodeString(""));
            // The IV is the raw bytes of iv; a length the cipher rejects fails init and, like any
            // other failure, is logged and yields null.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));

            byte[] result = cipher.doFinal(content.getBytes(ReflectHelper.decodeString("")));

            return Base64.encodeToString(result, Base64.DEFAULT);

        } catch (Throwable e) {
            Logger2.e(e.getMessage());
        }
        return null;
    }

    /**
     * 异或加密
     */
    public static byte[] xorBytes(byte[] content, int[] password) {
        // Null or empty input, or an empty key, returns content itself rather than a copy.
        if (content == null || content.length == 0 || password == null || password.length == 0) {
            return content;
        }

        byte[] result = new byte[content.length];
        for (int i = 0; i < content.length; i++) {
            // The key repeats: with 5 bytes and a 2-entry key, entries 0,1,0,1,0 are used; the
            // cast keeps only the low 8 bits of each XOR.
            result[i] = (byte) (content[i] ^ password[i % password.length]);
        }
        return result;
    }

    @Deprecated
    public static String decryptAes(String content, String password) {
        // Null or empty ciphertext returns null before any Base64 or cipher work is done.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            // Bad Base64 or a failed decrypt lands in the catch below and returns null; only
            // Exceptions are caught here, unlike encryptAes, which catches Throwable.
            byte[] c = Base64.decode(content, Base64.DEFAULT);

            SecretKeySpec key = new SecretKeySpec(password.getBytes(), ReflectHelper.decodeString(""));
            if (TextUtils.isEmpty(transformation)){
                transformation = xorString(ReflectHelper.decodeString(""));
            }
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] result = cipher.doFinal(c);

            // The plaintext bytes are turned into text with the platform default charset.
            return new String(result);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptAesCbc(String content, String iv, String password) {
        // Empty input gives the same null result as decryptAes; here the key is built inside the
        // try, so a null password also yields null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            byte[] c = Base64.decode(content, Base64.DEFAULT);

            SecretKeySpec key = new SecretKeySpec(password.getBytes(), ReflectHelper.decodeString(""));

            Cipher cipher= Cipher.getInstance(ReflectHelper.decodeString(""));
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));

            byte[] result = cipher.doFinal(c);

            return new String(result);
        } catch (Throwable e) {
            Logger2.e(e.getMessage());
        }
        return null;
    }
}
