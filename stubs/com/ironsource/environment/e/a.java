// Stand-in for the IronSource SDK's main thread runner: posts each task to the main looper.
package com.ironsource.environment.e;

import android.os.Handler;
import android.os.Looper;

public final class a {
    public static final a a = new a();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private a() {
    }

    public void a(Runnable task) {
        handler.post(task);
    }
}
