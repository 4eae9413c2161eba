/*
 * Defers one extraCallback call, holding the name and extras until some thread runs this task.
 */
package app.callback;

import android.os.Bundle;

public final class ExtraCallbackTask implements Runnable {
    public final CallbackHost host;
    public final String name;
    public final Bundle extras;

    public ExtraCallbackTask(CallbackHost host, String name, Bundle extras) {
        this.host = host;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // host.callback is read when run executes, not when the task is built.
        host.callback.extraCallback(name, extras);
    }
}
