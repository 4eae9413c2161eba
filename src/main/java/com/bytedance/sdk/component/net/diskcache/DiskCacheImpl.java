/*
 * Stores byte arrays on disk through a DiskLruCache opened once in the constructor. Every entry
 * holds a single value at index 0, and every read and write uses that index. put writes through an
 * editor, commits and then flushes. getBytes copies a snapshot's stream into memory, and getStream
 * hands the stream itself to the caller. If opening fails, the cache stays null and each method
 * returns null or false instead of throwing.
 */
package com.bytedance.sdk.component.net.diskcache;

import com.bytedance.sdk.component.net.DiskCache;
import com.bytedance.sdk.component.request.codec.IoCloser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import app.strings.ReflectHelper;

/**
 * @Title: DiskCacheImpl
 * @Description: DiskCache 操作
 */
public class DiskCacheImpl implements DiskCache {
    /**
     * Null when opening failed, so each method checks it before touching the cache.
     */
    private DiskLruCache cache;
    private long maxSize;

    public DiskCacheImpl(File directory,
            long maxSize,
            ExecutorService executor) {
        this.maxSize = maxSize;
        try {
            // An IOException here is swallowed, and the object is still built in a disabled state.
            this.cache = DiskLruCache.open(
                    directory, 20210302, 1, maxSize, executor);
        } catch (IOException e) {
            ReflectHelper.decode("");
            e.toString();
        }
    }

    @Override
    public InputStream getStream(String key) {
        if (cache == null) {
            return null;
        }
        try {
            // A null snapshot means the key has no readable entry.
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                // The caller receives the live stream and is responsible for reading and closing
                // it.
                InputStream entry = snapshot.getInputStream(0);
                return entry;
            }
        } catch (IOException e) {
            ReflectHelper.decode("");
            e.getMessage();
        }
        return null;
    }

    @Override
    public Object get(Object key) {
        // Any key that is not a String fails this cast with ClassCastException.
        return getBytes((String) key);
    }

    @Override
    public boolean put(String key, byte[] value) {
        if (cache == null || value == null || key == null) {
            return false;
        }

        DiskLruCache.Editor editor = null;
        OutputStream out = null;
        try {
            // edit returns null while another edit of the same key is open, so a concurrent put is
            // refused rather than waiting.
            editor = cache.edit(key);
            if (editor == null) {
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                return false;
            }

            out = editor.newOutputStream(0);
            // Bytes written to this stream would be thrown away while the call still appeared to
            // succeed, so the put is refused.
            if (out == DiskLruCache.NULL_OUTPUT_STREAM) {
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                ReflectHelper.decode("");
                return false;
            }
            out.write(value);
            // commit makes the new value visible to readers, and flush then writes out the cache's
            // journal.
            editor.commit();

            cache.flush();
        } catch (IOException e) {
            ReflectHelper.decode("");
            e.toString();
            try {
                if (editor != null) {
                    // Aborting releases the open edit, so a later put of the same key can get an
                    // editor again.
                    editor.abort();
                }
            } catch (IOException ignored) {
            }

            return false;
        } finally {
            // Runs on every exit path; out is still null if the method returned before a stream
            // was opened.
            IoCloser.closeQuietly(out);
        }

        return true;
    }

    public boolean containsKey(String key) {
        if (cache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshot = null;
        try {
            // The snapshot is opened only to test whether the entry exists.
            snapshot = cache.get(key);
            return snapshot != null;
        } catch (IOException e) {
            ReflectHelper.decode("");
            e.getMessage();
        } finally {
            // Closing releases the file streams the snapshot holds.
            IoCloser.closeQuietly(snapshot);
        }
        return false;
    }

    @Override
    public boolean contains(Object key) {
        return containsKey((String) key);
    }

    public byte[] getBytes(String key) {
        if (cache == null || key == null) {
            return null;
        }
        InputStream in = null;
        ByteArrayOutputStream outputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot == null) {
                return null;
            }
            in = snapshot.getInputStream(0);

            if (in != null) {
                outputStream = new ByteArrayOutputStream();
                // Copies in 1024-byte chunks; a 2500-byte value takes reads of 1024, 1024 and 452
                // bytes, then read returns -1.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }

            return outputStream.toByteArray();
        } catch (IOException e) {
            ReflectHelper.decode("");
            e.toString();
        } finally {
            IoCloser.closeQuietly(in);
            IoCloser.closeQuietly(outputStream);
        }
        return null;
    }

}
