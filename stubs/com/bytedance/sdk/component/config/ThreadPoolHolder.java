// Stand-in for the Pangle SDK's thread pool holder (settings class): members its callers use, no logic.
package com.bytedance.sdk.component.config;

import java.util.concurrent.ExecutorService;

public class ThreadPoolHolder {
    public ExecutorService getThreadPool() {
        return null;
    }
}
