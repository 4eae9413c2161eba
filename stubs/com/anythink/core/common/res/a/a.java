// Stand-in for the ad SDK's resource download task (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.a;

public class a {
    public c k;

    public void a(com.anythink.core.common.res.a.b setting) {
    }

    public void a(b listener) {
    }

    public void e() {
    }

    public static class a_2 {
        public long a() {
            return 0L;
        }

        public long b() {
            return 0L;
        }

        public long c() {
            return 0L;
        }

        public int d() {
            return 0;
        }
    }

    public interface b {
        void a(a_2 resource);

        boolean a(int index, long offset, long length);

        void a(String originUrl, String errorCode);
    }

    public interface c {
        void a(long originBytes, long downloadedBytes, long speed, long currentTimestamp, long totalTimestamp);

        void a(String originUrl, String targetUrl, long originBytes, long downloadedBytes, long currentTimestamp, long totalTimestamp);
    }
}
