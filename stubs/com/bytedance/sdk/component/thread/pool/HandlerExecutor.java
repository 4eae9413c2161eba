// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.thread.pool;

import android.os.HandlerThread;

public class HandlerExecutor {
    public HandlerExecutor(HandlerThread p0, Object p1) {
    }

    public void post(Object p0) {
    }

    public void quit() {
    }

    public void setCallback(Object p0) {
    }
}
