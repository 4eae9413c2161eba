/*
 * Supplies an a_2 whose methods change no state and notify nothing, so it can be handed to any
 * caller that needs an a_2 without causing side effects.
 */
package com.anythink.expressad.video.signal.handler;

import android.content.res.Configuration;

import com.anythink.expressad.video.signal.a_2;

import app.strings.ReflectHelper;

public class a implements a_2 {
    public static final String f = ReflectHelper.decodeString("");

    @Override
    public void a() {}

    @Override
    public void b() {}

    @Override
    public void c() {}

    @Override
    public final void d() {}

    @Override
    public final void e() {}

    @Override
    public final void f() {}

    @Override
    public void g() {}

    /**
     * Always reports 0, since the class keeps no counter or other state to draw on.
     */
    @Override
    public int h() {
        return 0;
    }

    @Override
    public void a(int value) {}

    @Override
    public void a(Configuration newConfig) {
        ReflectHelper.decodeString("");
        int orientation = newConfig.orientation;
    }
}
