// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.config;

import java.util.concurrent.ExecutorService;

public class ThreadPoolHolder {
    public ExecutorService getThreadPool() {
        return null;
    }
}
