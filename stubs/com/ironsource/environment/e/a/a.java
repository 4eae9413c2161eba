// Stand-in for the IronSource SDK's main thread runner: posts the task to the main looper.
package com.ironsource.environment.e.a;

import android.os.Handler;
import android.os.Looper;

public final class a {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private a() {
    }

    public static void a(Runnable task) {
        handler.post(task);
    }
}
