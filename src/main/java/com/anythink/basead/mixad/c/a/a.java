/*
 * Holds the settings for showing one native ad: the ad info, two related ad objects, a view, a
 * context, and several flags and numbers. Instances are made by the nested builder a_2. The
 * builder gathers values through chained setters, and its a() writes them into a new instance
 * through the static two-argument setters, because the fields are private. After building, only
 * the view can be changed, through a(View); everything else is read through getters. A builder can
 * also be seeded from an existing instance to produce a modified copy.
 */
package com.anythink.basead.mixad.c.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.common.config.s;
import com.anythink.core.common.cache2.o;
import com.anythink.core.common.cache2.p;
import com.anythink.core.common.k.e.a.b;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class a {
    private ATNativeAdInfo a_4;
    private p b;
    private o<?> c;
    private Context d;
    private WeakReference<Context> e;
    private boolean f;
    private String g;
    private int h;
    private boolean i;
    private b j;
    private View k;
    private int l;
    private int m;

    private a() {
    }

    /**
     * The argument is ignored. a_2.a() calls this constructor with 0 and then fills the fields
     * through the static setters below.
     */
    public a(byte marker) {
        this();
    }

    /**
     * Each static setter writes one private field of target and returns the value it wrote. The
     * overload is picked by argument type, and the a, b and c names separate fields of the same
     * type: a(int) sets h, b(int) sets l and c(int) sets m, while a(boolean) sets i and b(boolean)
     * sets f.
     */
    public static int a(a target, int value) {
        target.h = value;
        return value;
    }

    public static Context a(a target, Context value) {
        target.d = value;
        return value;
    }

    public static View a(a target, View value) {
        target.k = value;
        return value;
    }

    public static ATNativeAdInfo a(a target, ATNativeAdInfo value) {
        target.a_4 = value;
        return value;
    }

    public static o a(a target, o value) {
        target.c = value;
        return value;
    }

    public static p a(a target, p value) {
        target.b = value;
        return value;
    }

    public static b a(a target, b value) {
        target.j = value;
        return value;
    }

    public static String a(a target, String value) {
        target.g = value;
        return value;
    }

    /**
     * Stores the weak reference that j() reads. The builder sets it only when its context is an
     * Activity, and in that case d is left null.
     */
    public static WeakReference a(a target, WeakReference value) {
        target.e = value;
        return value;
    }

    public static boolean a(a target, boolean value) {
        target.i = value;
        return value;
    }

    public static int b(a target, int value) {
        target.l = value;
        return value;
    }

    public static boolean b(a target, boolean value) {
        target.f = value;
        return value;
    }

    public static int c(a target, int value) {
        target.m = value;
        return value;
    }

    public final ATNativeAdInfo a() {
        return a_4;
    }

    public final void a(View value) {
        this.k = value;
    }

    public final p b() {
        return b;
    }

    public final o<?> c() {
        return c;
    }

    public final boolean d() {
        return f;
    }

    public final String e() {
        return g;
    }

    public final int f() {
        return h;
    }

    public final boolean g() {
        return i;
    }

    public final b h() {
        return j;
    }

    public final View i() {
        return k;
    }

    public final Context j() {
        // Prefer the weakly held Activity, then the stored context, then the SDK's context.
        Context context = this.d;
        Reference ref = this.e;
        // Both checks are needed, because the reference may be absent or its Activity may have
        // been collected. For example, if the instance was built with an Activity that has since
        // been collected, e is non-null but empty and d is null, so s.a().f() is returned.
        if (ref != null && ref.get() != null) {
            context = this.e.get();
        }
        return context == null ? s.a().f() : context;
    }

    public final int k() {
        return l;
    }

    public final int l() {
        return m;
    }

    /**
     * Collects values in its own fields, with each setter returning this for chaining. Its field
     * names differ from those in a: its e becomes a.f, its g becomes a.h and its h becomes a.i.
     */
    public static final class a_2 {
        private Context a_4;
        private ATNativeAdInfo b;
        private p c;
        private o<?> d;
        private boolean e;
        private String f;
        private int g;
        private boolean h;
        private b i;
        private View j;
        private int k;
        private int l;

        private a_2 a(View value) {
            this.j = value;
            return this;
        }

        private b b() {
            return i;
        }

        public final a_2 a(int value) {
            this.g = value;
            return this;
        }

        public final a_2 a(Context value) {
            this.a_4 = value;
            return this;
        }

        /**
         * Copies every value from source so a caller can change some of them and build again; a
         * null source leaves the builder unchanged. The context copied is source.j(), the resolved
         * one. A collected Activity therefore comes back as the fallback context, and a live
         * Activity is held strongly here until a() wraps it weakly again.
         */
        public final a_2 a(a source) {
            if (source != null) {
                a_4 = source.j();
                d = source.c();
                c = source.b();
                i = source.h();
                b = source.a();
                j = source.i();
                h = source.g();
                e = source.d();
                g = source.f();
                f = source.e();
                k = source.k();
                l = source.l();
            }
            return this;
        }

        public final a_2 a(ATNativeAdInfo value) {
            b = value;
            return this;
        }

        public final a_2 a(o<?> value) {
            this.d = value;
            return this;
        }

        public final a_2 a(p value) {
            this.c = value;
            return this;
        }

        public final a_2 a(b value) {
            this.i = value;
            return this;
        }

        public final a_2 a(String value) {
            this.f = value;
            return this;
        }

        public final a_2 a(boolean value) {
            this.e = value;
            return this;
        }

        /**
         * Creates a new instance on every call, so one builder can produce several independent
         * objects.
         */
        public final a a() {
            a result = new a((byte) 0);
            Context context = this.a_4;
            // Activities are kept in a weak reference so they can be collected.
            if (context instanceof Activity) {
                a.a(result, new WeakReference(this.a_4));
            } else {
                // Any other context, including null, is kept strongly in d, and e stays null.
                a.a(result, context);
            }
            a.a(result, b);
            a.a(result, j);
            a.a(result, h);
            a.a(result, i);
            a.a(result, d);
            a.a(result, this.c);
            a.b(result, e);
            a.a(result, g);
            a.a(result, f);
            a.b(result, k);
            a.c(result, l);
            return result;
        }

        public final a_2 b(int value) {
            this.k = value;
            return this;
        }

        public final a_2 b(boolean value) {
            this.h = value;
            return this;
        }

        public final a_2 c(int value) {
            this.l = value;
            return this;
        }
    }
}
