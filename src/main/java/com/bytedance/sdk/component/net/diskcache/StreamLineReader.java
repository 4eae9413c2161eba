/*
 * Splits a byte stream into lines ended by LF, dropping an optional CR before it, using a reusable
 * buffer. Lines that fit in the buffer are decoded straight from it. Longer lines are gathered
 * across refills into a growable buffer. readLine and close lock on the stream, and after close
 * the buffer is null. isEndOfStream reports the -1 marker left when a refill hits the end of the
 * stream.
 */
package com.bytedance.sdk.component.net.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.strings.ReflectHelper;

class StreamLineReader implements Closeable {
    private static final byte CR = '\r';
    private static final byte LF = '\n';

    private final InputStream in;

    private final Charset charset;

    /**
     * Null after close, which readLine treats as the closed state.
     */
    private byte[] buf;

    /**
     * Unread bytes lie in buf from bufferPos up to, but not including, bufferEnd.
     */
    private int bufferPos;
    private int bufferEnd;

    public StreamLineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    public StreamLineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException(ReflectHelper.decode(""));
        }
        // Only FileUtils.DEFAULT_CHARSET is accepted; any other charset is rejected here.
        if (!(charset.equals(FileUtils.DEFAULT_CHARSET))) {
            throw new IllegalArgumentException(ReflectHelper.decode(""));
        }

        this.in = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    /**
     * Reaching the end of the stream surfaces as EOFException instead of a return value, so
     * readLine never returns a partial last line that has no LF.
     */
    private void fillBuffer() throws IOException {

        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }

    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException(ReflectHelper.decode(""));
            }
            if (bufferPos >= bufferEnd) {
                fillBuffer();
            }

            // Fast path: for buffered "ab\r\ncd", the LF is found at 3, lineEnd is 2, "ab" is
            // returned, and bufferPos moves to 4.
            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buf[i] == LF) {
                    int lineEnd = (i != bufferPos && buf[i - 1] == CR) ? i - 1 : i;
                    String res = new String(buf, bufferPos, lineEnd - bufferPos, charset.name());
                    this.bufferPos = i + 1;
                    return res;
                }
            }

            // The line has no LF in the buffer yet, so the rest is accumulated here with 80 spare
            // bytes. toString strips a trailing CR because the CR may have arrived in an earlier
            // chunk than its LF.
            ByteArrayOutputStream out = new ByteArrayOutputStream(bufferEnd - bufferPos + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, getCharset(StreamLineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buf, bufferPos, bufferEnd - bufferPos);
                // Mark unfilled.
                bufferEnd = -1;
                // If this throws EOFException, bufferEnd is still -1, which is what isEndOfStream
                // checks.
                fillBuffer();

                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buf[i] == LF) {
                        // Skips the write when the LF is the first byte of the new chunk.
                        if (i != bufferPos) {
                            out.write(buf, bufferPos, i - bufferPos);
                        }
                        bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            // A second close does nothing, because buf is already null.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    public boolean isEndOfStream() {
        return bufferEnd == -1;
    }

    /**
     * Lets the overflow buffer's toString decode with this reader's charset.
     */
    public static Charset getCharset(StreamLineReader reader) {
        return reader.charset;
    }
}
