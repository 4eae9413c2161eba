// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res;

public class DiskLruCache {
    public <T> T edit(java.lang.String a0) {
        return null;
    }
    public <T> T get(java.lang.String a0) {
        return null;
    }
    public static <T> T open(java.io.File a0, long a1) {
        return null;
    }
    public static class Snapshot {
        public java.io.InputStream getInputStream() {
            return null;
        }
    }
    public static class Editor {
        public void abort() {
        }
        public void commit() {
        }
        public <T> T newOutputStream(int a0) {
            return null;
        }
    }
}
