// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
