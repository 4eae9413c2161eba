package com.telvatro.phoneclean;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen built under Robolectric. Its onCreate stops at the hidden inflater name in ViewBindingActivity: that stop
 * alone is let through (the test then inflates the binding by hand); any other failure is the test's.
 */
public final class Screens {
    public static <A extends Activity> A build(Class<A> cls) {
        return build(cls, null);
    }

    public static <A extends Activity> A build(Class<A> cls, Intent in) {
        ActivityController<A> c = Robolectric.buildActivity(cls, in);
        try {
            c.create();
        } catch (Throwable stop) {
            if (!isHiddenInflaterLookup(stop)) throw Screens.<RuntimeException>rethrow(stop);
        }
        return c.get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable stop) throws T {
        throw (T) stop;
    }

    /** True when the root cause is ViewBindingActivity.onCreate's lookup of the binding's inflater by a hidden name. */
    public static boolean isHiddenInflaterLookup(Throwable stop) {
        Throwable root = stop;
        while (root.getCause() != null) root = root.getCause();
        if (!(root instanceof NoSuchMethodException)) return false;
        for (StackTraceElement e : root.getStackTrace()) {
            if (e.getClassName().equals("analytics.event.ViewBindingActivity") && e.getMethodName().equals("onCreate")) return true;
        }
        return false;
    }
}
