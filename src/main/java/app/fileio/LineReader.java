/*
 * Reads lines from a byte stream through an 8192-byte buffer, splitting on LF and dropping one CR
 * just before it. readLine scans the buffer in place and, when a line runs past the buffer end,
 * gathers its pieces in a growing byte stream while fillBuffer refills. The stream's lock guards
 * both readLine and close, and a null buffer marks the reader as closed.
 */
package app.fileio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import app.strings.ReflectHelper;

public final class LineReader implements Closeable {

    public final InputStream inputStream;

    public final Charset charset;

    public byte[] buffer;

    public int bufferPos;

    public int bufferEnd;

    public LineReader(InputStream inputStream, Charset charset) {
        // Only FileUtils.CHARSET is accepted: a null charset gives a NullPointerException and any
        // other charset an IllegalArgumentException.
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(FileUtils.CHARSET)) {
            throw new IllegalArgumentException(ReflectHelper.decode(""));
        } else {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        }
    }

    public final void fillBuffer() throws IOException {
        int read = this.inputStream.read(this.buffer, 0, this.buffer.length);
        // End of stream is signalled by EOFException rather than a null line, and bufferPos and
        // bufferEnd are reset only after a successful read.
        if (read == -1) {
            throw new EOFException();
        }
        this.bufferPos = 0;
        this.bufferEnd = read;
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            // Closing twice is harmless, because the second call sees the null buffer and skips
            // the stream close.
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        int i;
        synchronized (this.inputStream) {
            if (this.buffer == null) {
                throw new IOException(ReflectHelper.decode(""));
            }
            if (this.bufferPos >= this.bufferEnd) {
                fillBuffer();
            }
            i = this.bufferPos;
            while (i != this.bufferEnd) {
                if (this.buffer[i] == 10) {
                    int i2;
                    // For "ab\r\n" at bufferPos 0, LF is at 3 and the CR check gives i2 = 2, so
                    // "ab" is returned and bufferPos becomes 4.
                    if (i != this.bufferPos) {
                        i2 = i - 1;
                        if (this.buffer[i2] != 13) {
                            i2 = i;
                        }
                    } else {
                        i2 = i;
                    }
                    String str = new String(this.buffer, this.bufferPos, i2 - this.bufferPos, this.charset.name());
                    this.bufferPos = i + 1;
                    return str;
                }
                i++;
            }
            ByteArrayOutputStream lineOut = new ByteArrayOutputStream((this.bufferEnd - this.bufferPos) + 80) {
                @Override
                public final String toString() {
                    int i;
                    // A CR that ended one chunk, with its LF at the start of the next, sits at the
                    // end of the collected bytes, so it is trimmed here.
                    if (this.count <= 0 || this.buf[this.count - 1] != 13) {
                        i = this.count;
                    } else {
                        i = this.count - 1;
                    }
                    try {
                        return new String(this.buf, 0, i, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                lineOut.write(this.buffer, this.bufferPos, this.bufferEnd - this.bufferPos);
                // Marking the buffer empty first means that if fillBuffer throws EOFException, the
                // next readLine tries to refill instead of rereading bytes already copied.
                this.bufferEnd = -1;
                fillBuffer();
                for (i = this.bufferPos; i != this.bufferEnd; i++) {
                    if (this.buffer[i] == 10) {
                        if (i != this.bufferPos) {
                            lineOut.write(this.buffer, this.bufferPos, i - this.bufferPos);
                        }
                        this.bufferPos = i + 1;
                        return lineOut.toString();
                    }
                }
            }
        }
    }
}
