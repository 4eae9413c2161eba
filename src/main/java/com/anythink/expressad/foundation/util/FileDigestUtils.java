/*
 * Hashes a file's contents and renders the hash as lowercase hexadecimal. getFileDigest streams
 * the file in 10 MB chunks into a new MessageDigest on each call. getMappedFileDigest instead
 * memory-maps the whole file and feeds the shared static digest created in the static block. Both
 * return an empty string when hashing fails and encode their result through bytesToHexWithLength.
 */
package com.anythink.expressad.foundation.util;

import android.text.TextUtils;

import strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Util to build a hash of a file.
 *
 */
public class FileDigestUtils {
    private static String cachedTag = StringDecoder.decodeString("");

    public static char[] hexDigits =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Shared instance used only by getMappedFileDigest. It stays null if the algorithm lookup
     * fails, and that path then returns empty.
     */
    public static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance(StringDecoder.decodeString(""));
        } catch (NoSuchAlgorithmException e) {
            System.err.println(FileDigestUtils.class.getName() + StringDecoder.decodeString(""));
            e.printStackTrace();
        }
    }

    /**
     * 计算文件的摘要值
     *
     * @return 十六进制摘要串
     */
    public static String getFileDigest(File file) {
        // file must not be null, because exists() runs before the try. A missing file returns
        // empty without opening anything.
        if (!file.exists()) {
            return "";
        }
        RandomAccessFile in = null;
        try {
            // 缓冲区大小
            int bufferSize = 10 * 1024 * 1024;
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeString(""));
            in = new RandomAccessFile(file, StringDecoder.decodeString(""));
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            // read returns the number of bytes it actually filled, so only the first len bytes of
            // each chunk are hashed; -1 marks the end of the file.
            while ((len = in.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            return bytesToHex(messageDigest.digest());
        } catch (Throwable e) {
            e.getMessage();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ec) {
                    ec.getMessage();
                }
            }
        }
        return "";
    }

    private static String getFileDigestSafe(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        File file = new File(path);
        return FileDigestUtils.getFileDigest(file);
    }

    private static String getFileDigestByPath(String path) throws IOException {
        File file = new File(path);
        return getMappedFileDigest(file);
    }

    private static String getMappedFileDigest(File file) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only from offset 0. The digest() call then returns the hash
            // and resets the shared instance for the next caller.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            return bytesToHex(digest.digest());
        } catch (Exception e) {
        } finally {
            if (in != null) {
                // A close failure escapes as IOException, while errors inside the try are
                // swallowed and produce an empty result.
                in.close();
            }

        }

        return "";
    }

    private static String bytesToHex(byte[] bytes) {
        return bytesToHexWithLength(bytes, bytes.length);
    }

    /**
     * Masks before shifting so that negative bytes index correctly: 0xA5 gives 'a' then '5', and
     * -1 (0xFF) gives 'f' then 'f'.
     */
    private static void appendHexByte(byte b, StringBuffer buf) {
        buf.append(hexDigits[(b & 240) >> 4]);
        buf.append(hexDigits[b & 15]);
    }

    /**
     * Encodes the first len bytes as two characters each, so a 16-byte digest becomes 32
     * characters.
     */
    private static String bytesToHexWithLength(byte[] bytes, int len) {
        StringBuffer buf = new StringBuffer(len * 2);

        for (int i = 0; i < len; ++i) {
            appendHexByte(bytes[i], buf);
        }

        return buf.toString();
    }
}
