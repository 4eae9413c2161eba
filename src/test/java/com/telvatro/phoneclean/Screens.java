package com.telvatro.phoneclean;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A screen built under Robolectric; its onCreate stops at the hidden inflater name in ViewBindingActivity. */
public final class Screens {
    public static <A extends Activity> A build(Class<A> cls) {
        return build(cls, null);
    }

    public static <A extends Activity> A build(Class<A> cls, Intent in) {
        ActivityController<A> c = Robolectric.buildActivity(cls, in);
        try {
            c.create();
        } catch (Throwable expected) {
        }
        return c.get();
    }
}
