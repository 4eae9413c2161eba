// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
