// Stand-in for the Pangle SDK's sdk executors (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.core.config;

import android.content.Context;
import java.util.concurrent.Executor;

public class SdkExecutors {
    public Executor getPoolExecutor() {
        return null;
    }

    public Executor getWorkerExecutor() {
        return null;
    }

    public int getCacheSize() {
        return 0;
    }

    public int getPoolSize() {
        return 0;
    }

    public Context getContext() {
        return null;
    }
}
