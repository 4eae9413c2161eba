/*
 * Holds a video session's settings and listener as a mutable record. Setters store ints, strings
 * and objects in public fields, and getters read them back. The getters b, c and d turn a stored 0
 * into 1 on read while flag g is true. Listener calls go through s_3, which defaults to the no-op
 * nested class a. Nested class b wraps a target listener and, after its two reporting callbacks,
 * also calls the controller's j(). k() runs a fixed three-call sequence on r when r is set.
 */
package com.anythink.expressad.video.signal.handler;

import android.app.Activity;
import android.content.Context;

import com.anythink.expressad.b.a_2;
import com.anythink.expressad.out.q;

import java.util.Objects;

import app.strings.ReflectHelper;

public class c implements com.anythink.expressad.video.signal.c {

    public static final String e = ReflectHelper.decodeString("");
    public com.anythink.expressad.videocommon.c.c q;
    /**
     * A one-way latch: h() sets it to true and g() reads it, and no shown method sets it back to
     * false.
     */
    public boolean f = false;

    public String o;

    public com.anythink.expressad.videocommon.e.d p;

    /**
     * Written by a(boolean) and read by a(); while it is true, b, c and d promote a stored 0 to 1
     * when read.
     */
    public boolean g = false;

    public int h = 0;

    public int i = 0;

    public int j = 0;

    public int k = 0;

    public int l = 0;

    /**
     * Defaults to 1 until i(int) overwrites it; n() returns it.
     */
    public int m = 1;

    /**
     * Starts at -1 until g(int) stores a value, and m() returns it unchanged.
     */
    public int n_3 = -1;

    /**
     * Defaults to 2 and is replaced by a(int).
     */
    public int t = 2;

    /**
     * Stays null unless assigned from outside, which is why k() checks it before each use.
     */
    public a_2 r;

    /**
     * Starts as the no-op listener a, so calls on s_3 succeed before any listener has been set.
     */
    public com.anythink.expressad.video.signal.c.a s_3 = new c.a();

    private void a(com.anythink.expressad.videocommon.c.c value) {
        this.q = value;
    }

    @Override
    public void a(Context context) {
    }

    @Override
    public void a(Activity activity) {
    }

    @Override
    public final void a(int value) {
        this.t = value;
    }

    @Override
    public final void a(com.anythink.expressad.video.signal.c.a listener) {
        ReflectHelper.decodeString("");
        Objects.toString(listener);
        // Stored as given; passing null replaces the default no-op listener with null.
        this.s_3 = listener;
    }

    @Override
    public final void a(com.anythink.expressad.videocommon.e.d value) {
        ReflectHelper.decodeString("");
        Objects.toString(value);
        this.p = value;
    }

    @Override
    public final void a(String value) {
        this.o = value;
    }

    @Override
    public void b(String s) {
    }

    @Override
    public final void a(boolean value) {
        this.g = value;
    }

    /**
     * Returns flag g, not field f; the getter named g() returns f instead.
     */
    @Override
    public final boolean a() {
        return this.g;
    }

    @Override
    public final int b() {
        // Promotion happens on read: with g true and i at 0, the first call stores and returns 1.
        // With g false, 0 is returned unchanged, and a stored 3 is returned as is. A later b(0)
        // resets the value, and the next read promotes it again.
        if (this.i == 0 && this.g) {
            this.i = 1;
        }

        return this.i;
    }

    @Override
    public final void b(int value) {
        this.i = value;
    }

    @Override
    public final int c() {
        // Applies the same promotion rule as b(), here to field h.
        if (this.h == 0 && this.g) {
            this.h = 1;
        }

        return this.h;
    }

    @Override
    public final void c(int value) {
        this.h = value;
    }

    @Override
    public final int d() {
        // Applies the same promotion rule to field j.
        if (this.j == 0 && this.g) {
            this.j = 1;
        }

        return this.j;
    }

    @Override
    public final void d(int value) {
        this.j = value;
    }

    @Override
    public final int e() {
        // Unlike b, c and d, fields k and l are returned without any promotion.
        return this.k;
    }

    @Override
    public final void e(int value) {
        this.k = value;
    }

    @Override
    public final int f() {
        return this.l;
    }

    @Override
    public final void f(int value) {
        this.l = value;
    }

    @Override
    public final void i(int value) {
        this.m = value;
    }

    @Override
    public final int n() {
        ReflectHelper.decodeString("");
        return this.m;
    }

    @Override
    public final void g(int value) {
        this.n_3 = value;
    }

    @Override
    public final int m() {
        return this.n_3;
    }

    @Override
    public final boolean g() {
        return this.f;
    }

    @Override
    public final void k() {
        // Does nothing when r is unset. Otherwise it calls r.a(), then r.a(q.c) with null, then
        // r.b(), in that order.
        if (this.r != null) {
            this.r.a();
            this.r.a((q.c) null);
            this.r.b();
        }

    }


    @Override
    public String h(int i) {
        // Returns the same decoded string whatever i is.
        return ReflectHelper.decodeString("");
    }

    @Override
    public String i() {
        return ReflectHelper.decodeString("");
    }

    @Override
    public String o() {
        // Always returns null.
        return null;
    }

    @Override
    public final void h() {
        // After this call, g() returns true for the rest of the object's life.
        this.f = true;
    }

    @Override
    public void j() {
    }

    @Override
    public void l() {
    }

    @Override
    public void click(int i, String s) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }

    @Override
    public void a(int i, String s) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }

    @Override
    public void handlerH5Exception(int i, String s) {
        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
    }

    /**
     * Fallback listener whose callbacks change no state; b() reports false.
     */
    public static class a implements com.anythink.expressad.video.signal.c.a {
        @Override
        public void a(com.anythink.expressad.out.k info, String s) {
            ReflectHelper.decodeString("");
            Objects.toString(info);
            ReflectHelper.decodeString("");
        }

        @Override
        public void b(com.anythink.expressad.out.k info, String s) {
            ReflectHelper.decodeString("");
            Objects.toString(info);
            ReflectHelper.decodeString("");
        }

        @Override
        public final void a(com.anythink.expressad.out.k info) {
            ReflectHelper.decodeString("");
            Objects.toString(info);
        }

        @Override
        public final void b(com.anythink.expressad.out.k info) {
            ReflectHelper.decodeString("");
            Objects.toString(info);
        }

        @Override
        public final void c(com.anythink.expressad.out.k info) {
            ReflectHelper.decodeString("");
            Objects.toString(info);
        }

        @Override
        public final void d(com.anythink.expressad.out.k info) {
            ReflectHelper.decodeString("");
            Objects.toString(info);
        }

        @Override
        public void a(int i, String s) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
        }

        @Override
        public void d() {
        }

        @Override
        public void a(com.anythink.expressad.foundation.d.d campaign, String s) {
            ReflectHelper.decodeString("");
            Objects.toString(campaign);
            ReflectHelper.decodeString("");
        }
        @Override
        public void a(com.anythink.expressad.foundation.d.d campaign, boolean flag) {
        }
        @Override
        public void a() {
        }
        @Override
        public final void c() {
        }
        @Override
        public final boolean b() {
            return false;
        }
     }

    /**
     * Decorator that forwards callbacks to target b. After the two callbacks that take info and a
     * string, it also calls j() on controller a.
     */
    public static final class b implements com.anythink.expressad.video.signal.c.a {
        private com.anythink.expressad.video.signal.c a;
        private com.anythink.expressad.video.signal.c.a b;

        /**
         * Either argument may be null; each method checks before use, so a null target simply
         * drops the call.
         */
        public b(com.anythink.expressad.video.signal.c controller, com.anythink.expressad.video.signal.c.a target) {
            this.a = controller;
            this.b = target;
        }

        @Override
        public final void a(com.anythink.expressad.out.k info, String s) {
            // The target is notified first and the controller's j() runs second, each skipped when
            // its reference is null.
            if (this.b != null) {
                this.b.a(info, s);
            }

            if (this.a != null) {
                this.a.j();
            }

        }

        @Override
        public final void b(com.anythink.expressad.out.k info, String s) {
            if (this.b != null) {
                this.b.b(info, s);
            }

            if (this.a != null) {
                this.a.j();
            }

        }

        @Override
        public final void a(com.anythink.expressad.out.k info) {
            if (this.b != null) {
                this.b.a(info);
            }

        }

        @Override
        public final void b(com.anythink.expressad.out.k info) {
            if (this.b != null) {
                this.b.b(info);
            }

        }

        @Override
        public final void c(com.anythink.expressad.out.k info) {
            if (this.b != null) {
                this.b.c(info);
            }

        }

        @Override
        public final void d(com.anythink.expressad.out.k info) {
            if (this.b != null) {
                this.b.d(info);
            }

        }

        @Override
        public final void a(int i, String s) {
            if (this.b != null) {
                this.b.a(i, s);
            }

        }

        @Override
        public final void d() {
            if (this.b != null) {
                this.b.d();
            }

        }

        @Override
        public final void a(com.anythink.expressad.foundation.d.d campaign, String s) {
            if (this.b != null) {
                this.b.a(campaign, s);
            }

        }

        @Override
        public final boolean b() {
            // Reports false when there is no target, and otherwise returns the target's answer.
            return this.b != null && this.b.b();
        }

        /**
         * This callback stops here; the target's c() is never reached through this wrapper.
         */
        @Override
        public final void c() {
        }

        @Override
        public final void a(com.anythink.expressad.foundation.d.d campaign, boolean flag) {
            if (this.b != null) {
                this.b.a(campaign, flag);
            }

        }

        @Override
        public final void a() {
            if (this.b != null) {
                this.b.a();
            }

        }
     }
}
