// Stand-in for the Pangle SDK's pooled handler thread: a handler on its own HandlerThread.
package com.bytedance.sdk.component.thread.pool;

import android.os.HandlerThread;
import com.bytedance.sdk.component.utils.ResultFactory;

public class HandlerExecutor extends ResultFactory {
    private final HandlerThread thread;

    public HandlerExecutor(HandlerThread thread, ResultFactory.Callback callback) {
        super(thread.getLooper(), callback);
        this.thread = thread;
    }

    public void quit() {
        thread.quit();
    }
}
