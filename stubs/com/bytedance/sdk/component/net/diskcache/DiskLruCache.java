// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net.diskcache;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskLruCache {
    public static final int NULL_OUTPUT_STREAM = 0;

    public static DiskLruCache open(File p0, int p1, int p2, long p3, ExecutorService p4) {
        return null;
    }

    public DiskLruCache.Snapshot get(String p0) {
        return null;
    }

    public DiskLruCache.Editor edit(String p0) {
        return null;
    }

    public void flush() {
    }

    public static class Editor {
        public OutputStream newOutputStream(int p0) {
            return null;
        }

        public void commit() {
        }

        public void abort() {
        }
    }

    public static class Snapshot {
        public InputStream getInputStream(int p0) {
            return null;
        }
    }
}
