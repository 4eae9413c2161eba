package app.dispatch;

import androidx.annotation.NonNull;

import app.logging.BuilderHelper;
import app.strings.ReflectHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public final class StreamUtil {

    /**
     * Writes the low [size] bytes of [value], least significant byte first.
     *
     * @param os the output stream to write to
     * @param size the number of bytes to write
     * @param value the value to write
     */
    public static void writeLongLe(@NonNull OutputStream os, long value, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }

        os.write(bytes);
    }

    public static void writeUInt8(@NonNull OutputStream os, int value) throws IOException {
        writeLongLe(os, value, 1);
    }

    public static void writeUInt16(@NonNull OutputStream os, int value) throws IOException {
        writeLongLe(os, value, 2);
    }

    /**
     * Reads a UTF-8 encoded String of a given byte length.
     *
     * <p>For multi-byte UTF-8 characters, the length is not equal to the number of
     * <code>char</code>s in the String.
     *
     * @return the UTF-8 encoded String
     */
    @NonNull
    public static String readUtf8String(InputStream is, int bytesLength) throws IOException {
        return new String(readFully(is, bytesLength), StandardCharsets.UTF_8);
    }

    @NonNull
    public static byte[] readFully(@NonNull InputStream is, int size) throws IOException {
        byte[] buffer = new byte[size];
        int offset = 0;

        while (offset < size) {
            int readSize = is.read(buffer, offset, size - offset);
            if (readSize < 0) {
                throw new IllegalStateException(BuilderHelper.appendInt("", new StringBuilder(), size));
            }

            offset += readSize;
        }
        return buffer;
    }

    public static int readUInt8(@NonNull InputStream is) throws IOException {
        return (int) readLongLe(is, 1);
    }

    public static int readUInt16(@NonNull InputStream is) throws IOException {
        return (int) readLongLe(is, 2);
    }

    public static long readLongLe(@NonNull InputStream is, int size) throws IOException {
        byte[] bytes = readFully(is, size);

        long value = 0;
        for (int i = 0; i < size; i++) {
            value += (long) (bytes[i] & 0xFF) << (8 * i);
        }

        return value;
    }

    public static void writeUtf8String(@NonNull OutputStream os, @NonNull String string)
            throws IOException {
        os.write(string.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the length in UTF-8 encoded bytes
     *
     * <p>For multi-byte UTF-8 characters, the length in bytes is not equal to the number of <code>
     * char</code>s in the String
     */
    public static int utf8Length(@NonNull String string) {
        return string.getBytes(StandardCharsets.UTF_8).length;
    }

    public static byte[] deflate(@NonNull byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        try (DeflaterOutputStream dos = new DeflaterOutputStream(os, deflater)) {
            dos.write(data);
        } finally {
            deflater.end();
        }
        return os.toByteArray();
    }

    /**
     * Inflate an InputStream and return it as a byte array.
     *
     * @param inputStream the stream to inflate
     * @param inputStreamLength the number of compressed bytes to read from the input stream
     * @return the decompressed bytes of the stream
     */
    @NonNull
    public static byte[] inflateStream(
            @NonNull InputStream inputStream, int inputStreamLength, int uncompressedSize)
            throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[uncompressedSize];
            byte[] buf = new byte[2048];
            int len = 0;
            int readSize = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && readSize < inputStreamLength) {
                int inflatedBytes = inputStream.read(buf);
                if (inflatedBytes < 0) {
                    throw new IllegalStateException(ReflectHelper.decodeString("") + inputStreamLength + ReflectHelper.decodeString(""));
                }

                readSize += inflatedBytes;
                inflater.setInput(buf, 0, inflatedBytes);
                try {
                    len += inflater.inflate(result, len, uncompressedSize - len);
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }

            if (readSize != inputStreamLength) {
                throw new IllegalStateException(ReflectHelper.decodeString("") + inputStreamLength + ReflectHelper.decodeString("") + readSize);
            }

            if (!inflater.finished()) {
                throw new IllegalStateException(ReflectHelper.decodeString(""));
            }
            return result;
        } finally {
            inflater.end();
        }
    }
}
