// Stand-in for the Pangle network layer's shared (sync) dispatcher: not available, so calls go to the thread-pool one.
package com.bytedance.sdk.component.net.http.urlconnection;

import com.bytedance.sdk.component.net.http.Dispatcher;
import java.util.concurrent.ExecutorService;

public class SharedDispatcher extends Dispatcher {
    public static Config config;

    public SharedDispatcher(ExecutorService executor) {
    }

    public boolean isAvailable() {
        return false;
    }

    public static class Config {
        public boolean isEnabled() {
            return false;
        }
    }
}
