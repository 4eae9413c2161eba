// Stand-in for the ad SDK's request timeout manager (not in the sources): keeps the scheduled timeouts; none fires here.
package com.mbridge.msdk.newreward.queue.timer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestTimeoutManager {
    private static final RequestTimeoutManager INSTANCE = new RequestTimeoutManager();
    private final Map<String, TimeoutCallback> scheduled = new ConcurrentHashMap<>();

    public static RequestTimeoutManager getInstance() {
        return INSTANCE;
    }

    public void schedule(String requestKey, long timeoutMs, TimeoutCallback callback) {
        scheduled.put(requestKey, callback);
    }

    public void cancel(String requestKey) {
        scheduled.remove(requestKey);
    }

    public interface TimeoutCallback {
        void onTimeout(String requestId, long elapseTimeMs);
    }
}
