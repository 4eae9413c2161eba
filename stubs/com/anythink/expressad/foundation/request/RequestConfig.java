// Stand-in for an ad SDK internal class (not in this source): a request's timeout and retry settings.
package com.anythink.expressad.foundation.request;

public class RequestConfig {
    public int getTimeout() {
        return 10000;
    }

    public int getTimeoutMs() {
        return getTimeout();
    }

    public int getRetryCount() {
        return 0;
    }

    public long getMaxRetryElapsedMs() {
        return 0L;
    }

    public boolean isRetryAllowed() {
        return false;
    }

    public static class Options {
    }
}
