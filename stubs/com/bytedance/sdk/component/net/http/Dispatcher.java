// Stand-in for the Pangle SDK's dispatcher (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class Dispatcher {
    public int getMaxRequests() {
        return 0;
    }

    public void setMaxRequests(int p0) {
    }

    public List<Call> getRunningCalls() {
        return null;
    }

    public List<Call> getReadyCalls() {
        return null;
    }

    public ExecutorService getExecutorService() {
        return null;
    }
}
