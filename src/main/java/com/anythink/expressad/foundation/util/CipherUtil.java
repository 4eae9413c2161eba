/*
 * Encrypts strings and returns Base64 text, using a key from KeyStore. The static initializer, and
 * setKey, hash a key string and split the digest into a 32-byte key and a 16-byte IV. These are
 * held in shared static arrays that encrypt and decrypt pass to encryptWith and decryptWith. Both
 * of those build a Cipher from the arrays and return null on any exception. Hex conversion helpers
 * and a custom security Provider complete the class.
 */
package com.anythink.expressad.foundation.util;

import stringbuild.BuilderFactory;
import stringconcat.StringConcat;
import stringjoin.BuilderJoiner;
import app.strings.ReflectHelper;

import com.anythink.core.express.keys.KeyStore;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CipherUtil {

    /**
     * Shared by every encrypt and decrypt call. setKey overwrites it and ivBytes in place, so
     * later calls use the new values.
     */
    private static byte[] keyBytes = new byte[32];

    private static byte[] ivBytes = new byte[16];

    private static final String label = ReflectHelper.decodeString("");

    static {
        String key = KeyStore.getKey(ReflectHelper.decodeString(""));
        // A null or empty key skips derivation, and both arrays keep their initial contents.
        if (!TextUtils.isEmpty(key)) {
            try {
                // 摘要的前32字节作为密钥，其后16字节作为IV
                MessageDigest sha = MessageDigest.getInstance(ReflectHelper.decodeString(""));
                // getBytes uses the platform default charset. The digest must be at least 48 bytes
                // long. If it has 32 to 47 bytes, the key is copied but the second arraycopy
                // throws, leaving the IV unchanged.
                byte[] keyBytesWithIV = sha.digest(key.getBytes());
                System.arraycopy(keyBytesWithIV, 0, keyBytes, 0, 32);
                System.arraycopy(keyBytesWithIV, 32, ivBytes, 0, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 使用当前密钥加密
     *
     * @param plaintext 需要加密的文本
     * @return 加密后的密文
     */
    public static String encrypt(String plaintext) {
        return encryptWith(plaintext, keyBytes, ivBytes);
    }


    private static String encryptWith(String plaintext, byte[] key, byte[] iv) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, ReflectHelper.decodeString(""));

            // This runs on every call. Security.addProvider returns -1 without adding anything
            // when a provider with the same name is already installed.
            Security.addProvider(new CipherProvider());
            Cipher cipher = Cipher.getInstance(ReflectHelper.decodeString(""));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

            // A null plaintext throws here; the exception is caught and null is returned.
            byte[] encrypted = cipher.doFinal(plaintext.getBytes());

            // Base64.DEFAULT wraps long output in newlines, so the returned text can contain line
            // breaks.
            encrypted = Base64.encode(encrypted, Base64.DEFAULT);
            return new String(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将字节数组转化成十六进制字符串
     *
     * @param data 要转换的字节数组
     */
    private static String bytesToHex(byte[] data) {
        String result = "";
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF turns negative bytes into two digits, not a sign-extended string;
            // byte -1 gives "ff". Output is lowercase.
            String hex = Integer.toHexString(data[i] & 0xFF);

            // Only values 0 to 15 produce a single digit and take this branch.
            if (hex.length() == 1) {
                result = BuilderJoiner.appendAndBuild("", BuilderFactory.newBuilder(result), hex);
            } else {
                result = StringConcat.concat(result, hex);
            }
        }
        return result;
    }

    private static String decryptWith(String cipherText, byte[] key, byte[] iv) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, ReflectHelper.decodeString(""));

            Cipher cipher = Cipher.getInstance(ReflectHelper.decodeString(""));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

            // Malformed Base64 throws IllegalArgumentException, which is caught, so the method
            // returns null.
            byte[] encrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));

            return new String(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置密钥
     *
     * @param key 密钥内容
     */
    private static void setKey(String key) {
        // An empty key leaves the current key and IV in place.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            MessageDigest sha = MessageDigest.getInstance(ReflectHelper.decodeString(""));
            byte[] keyBytesWithIV = sha.digest(key.getBytes());

            System.arraycopy(keyBytesWithIV, 0, keyBytes, 0, 32);
            System.arraycopy(keyBytesWithIV, 32, ivBytes, 0, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用当前密钥解密
     *
     * @param cipherText 需要解密的文本
     */
    private static String decrypt(String cipherText) {
        return decryptWith(cipherText, keyBytes, ivBytes);
    }


    private static byte[] hexToBytes(String hexString) {
        hexString = hexString.trim();
        hexString = hexString.replace(" ", "");
        hexString = hexString.toUpperCase(Locale.US);

        // An odd trailing character is ignored. For example, " 0a 1b" becomes "0A1B" and yields 2
        // bytes.
        int byteLength = hexString.length() / 2;
        byte[] bytes = new byte[byteLength];

        int idx = 0;
        for (int i = 0; i < byteLength; i++) {
            // Each step reads two characters, advancing idx by 2. They are appended to a prefix
            // and parsed with Integer.decode. The & 0xFF keeps the low 8 bits, so values 128 to
            // 255 become negative bytes. An invalid digit throws NumberFormatException, which this
            // method does not catch.
            bytes[i] = (byte) (Integer.decode(
                    new StringBuilder(ReflectHelper.decodeString("")).append(hexString.substring(idx, (idx = idx + 1)))
                            .append(hexString.substring(idx, (idx = idx + 1))).toString())
                    .intValue() & 0xFF);
        }
        return bytes;
    }

    /**
     * Installed by encryptWith through Security.addProvider before Cipher.getInstance. It carries
     * version 1.0 and two property entries.
     */
    public static final class CipherProvider extends Provider {

        public CipherProvider() {
            super(ReflectHelper.decodeString(""), 1.0, ReflectHelper.decodeString(""));
            put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }
    }
}
