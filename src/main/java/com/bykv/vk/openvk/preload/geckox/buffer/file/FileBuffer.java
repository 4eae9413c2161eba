/*
 * Wraps a RandomAccessFile as a Buffer with no size bound, so reads, writes, skips and seeks go
 * straight to the file and share its single file pointer. Bulk reads, writes and skips lock on the
 * instance so concurrent calls do not interleave at that pointer. An AtomicBoolean marks the
 * buffer closed, after which most operations throw IOException. Out-of-range arguments are clamped
 * or return 0 rather than throwing.
 */
package com.bykv.vk.openvk.preload.geckox.buffer.file;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.utils.CloseableUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.ReflectHelper;

final class FileBuffer implements Buffer {
    private File file;
    /**
     * Flipped once by close. getAndSet there ensures the file is closed only on the first call.
     */
    private AtomicBoolean closed = new AtomicBoolean(false);
    private RandomAccessFile accessFile;

    public FileBuffer(File file) throws IOException {
        this.file = file;
        // Creates any missing parent directories before opening, so a file in a new cache folder
        // can be opened.
        file.getParentFile().mkdirs();

        try {
            this.accessFile = new RandomAccessFile(file, ReflectHelper.decodeString(""));
        } catch (Exception e) {
            CloseableUtils.close(this.accessFile);
            throw new IOException(new StringBuilder(ReflectHelper.decodeString(""))
                    .append(file.getAbsolutePath())
                    .append(ReflectHelper.decodeString(""))
                    .append(e.getMessage()).toString(), e);
        }
    }

    @Override
    public final int write(byte[] data, int offset, int len) throws IOException {
        if (this.closed.get()) {
            throw new IOException(ReflectHelper.decodeString(""));
        } else if (data != null && data.length != 0 && len > 0 && offset >= 0 && offset < data.length) {
            // Clamps len to the bytes left in the array. For example, length 10, offset 8 and len
            // 5 writes 2 bytes.
            if (len + offset > data.length) {
                len = data.length - offset;
            }

            synchronized(this) {
                this.accessFile.write(data, offset, len);
                return len;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final synchronized long skip(long byteCount) throws IOException {
        if (this.closed.get()) {
            throw new IOException(ReflectHelper.decodeString(""));
        } else {
            // Narrows to int because skipBytes takes an int. A count such as 2^31 changes value
            // when cast, so it is rejected.
            int skip = (int)byteCount;
            if ((long)skip != byteCount) {
                throw new IOException(ReflectHelper.decodeString("") + byteCount);
            } else {
                // skipBytes may skip fewer bytes than asked, such as at end of file, and that
                // actual count is returned.
                return (long)this.accessFile.skipBytes(skip);
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        // Writes go straight to the RandomAccessFile, so there is nothing to flush. Only the
        // closed check applies.
        if (this.closed.get()) {
            throw new IOException(ReflectHelper.decodeString(""));
        }
    }

    @Override
    public final void write(int oneByte) throws IOException {
        this.write((new byte[]{(byte)oneByte}));
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        this.write(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLimit) throws IOException {
        if (this.closed.get()) {
            throw new IOException(ReflectHelper.decodeString(""));
        } else if (buffer != null && readLimit > 0 && offset >= 0 && offset < buffer.length) {
            if (readLimit + offset > buffer.length) {
                readLimit = buffer.length - offset;
            }

            synchronized(this) {
                // At end of file RandomAccessFile.read returns -1, and that value is passed
                // through.
                return this.accessFile.read(buffer, offset, readLimit);
            }
        } else {
            return 0;
        }
    }

    @Override
    public final long length() throws IOException {
        // Unlike the other methods, this does not check the closed flag first.
        return this.accessFile.length();
    }

    @Override
    public final void seek(long offset) throws IOException {
        if (this.closed.get()) {
            throw new IOException(ReflectHelper.decodeString(""));
        } else {
            // A negative offset is clamped to 0 rather than passed to RandomAccessFile.seek.
            if (offset < 0L) {
                offset = 0L;
            }

            this.accessFile.seek(offset);
        }
    }

    @Override
    public final long getPosition() throws IOException {
        if (this.closed.get()) {
            throw new IOException(ReflectHelper.decodeString(""));
        } else {
            return this.accessFile.getFilePointer();
        }
    }

    @Override
    public final int readByte() throws IOException {
        byte[] bytes = new byte[1];
        int read = this.read(bytes);
        // Masking gives 0..255, so a byte of -1 reads as 255 and stays distinct from the -1
        // returned at end of file.
        return read <= 0 ? -1 : bytes[0] & 0xFF;
    }

    @Override
    public final void close() {
        if (!this.closed.getAndSet(true)) {
            CloseableUtils.close(this.accessFile);
        }

    }

    @Override
    public final File getFile() {
        return this.file;
    }
}
