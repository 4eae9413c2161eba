// Stand-in for the Pangle SDK's bundled disk LRU cache (journal-based file cache): opens no cache.
package com.bytedance.sdk.component.net.diskcache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskLruCache {
    public static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize, ExecutorService executor) throws IOException {
        return null;
    }

    public DiskLruCache.Snapshot get(String key) throws IOException {
        return null;
    }

    public DiskLruCache.Editor edit(String key) throws IOException {
        return null;
    }

    public void flush() throws IOException {
    }

    public static class Editor {
        public OutputStream newOutputStream(int index) throws IOException {
            return null;
        }

        public void commit() throws IOException {
        }

        public void abort() throws IOException {
        }
    }

    public static class Snapshot implements Closeable {
        public InputStream getInputStream(int index) {
            return null;
        }

        @Override
        public void close() {
        }
    }
}
