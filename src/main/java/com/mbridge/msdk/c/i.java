/*
 * Builds a g filled with fixed default values. h returns it whenever no stored configuration can
 * be loaded or parsed.
 */
package com.mbridge.msdk.c;

import com.mbridge.msdk.config.request.b;

import app.strings.ReflectHelper;

public final class i {
    /**
     * Creates a new instance on every call, so a caller can change its copy without affecting
     * others. Several setters are overloaded, so calls such as f(259200) and f(10L) go to
     * different overloads by argument type.
     */
    public static g a() {
        g config = new g();
        config.i(1);
        config.a(true);
        config.c(3600L);
        config.b(0L);
        config.e(false);
        config.f(false);
        config.d(7200L);
        config.b(ReflectHelper.decodeString(""));
        config.n(1);
        config.e(1800L);
        config.f(259200);
        config.f(10L);
        config.x(1);
        config.y(1);
        config.w(1);
        config.s(0);
        config.v(1);
        config.o(-1);
        config.h(0);
        config.d(b.b);
        config.c(b.a);
        config.r(120);
        config.d(false);
        config.g(0);
        config.k(120);
        config.m(1);
        config.b(com.mbridge.msdk.foundation.same.a_2.o);
        config.e(com.mbridge.msdk.foundation.same.a_2.s);
        config.c(com.mbridge.msdk.foundation.same.a_2.q);
        config.q(10);
        config.d(com.mbridge.msdk.foundation.same.a_2.r);
        config.p(10);
        config.u(3);
        config.l(3);
        config.a("");
        config.t(1);
        config.b(false);
        config.j(1);
        config.c(true);
        config.a(3600L);
        config.a(0);
        return config;
    }
}
