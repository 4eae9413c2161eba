// Stand-in for the IronSource SDK's callback thread under its short name: hands on to the SDK's Threads.
package com.ironsource.environment.threads;

import android.os.Looper;

public final class a {
    public static Looper a() {
        return Threads.getLooper();
    }
}
