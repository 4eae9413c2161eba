// Stand-in for the Pangle SDK's shared dispatcher (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http.urlconnection;

import com.bytedance.sdk.component.net.http.Call;
import java.util.concurrent.ExecutorService;

public class SharedDispatcher {
    public static Object config;

    public SharedDispatcher(ExecutorService p0) {
    }

    public boolean isAvailable() {
        return false;
    }

    public SharedDispatcher.RunningCalls getRunningCalls() {
        return null;
    }


    public static class RunningCalls {
        public void add(Call p0) {
        }
    }
}
