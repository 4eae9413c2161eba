// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
