// Stand-in for the Pangle SDK's task scheduler (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.content.Context;

public class TaskScheduler {
    public static void prepare(Context p0) {
    }

    public static Object pending() {
        return null;
    }

    public static void trigger() {
    }

    public static void schedule(Object p0) {
    }
}
