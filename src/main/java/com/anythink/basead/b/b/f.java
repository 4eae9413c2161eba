/*
 * Image download hook bound to one offer. Its scheduling priority depends on a flag, and it passes
 * results and streams on under the inherited key c. It mirrors class a in this package, but it
 * reads the stream in mode 1 and reports the value 100 from c().
 */
package com.anythink.basead.b.b;

import com.anythink.core.common.cache2.o;

import java.io.InputStream;
import java.util.Map;

final class f extends com.anythink.core.common.res.image.b {
    private o l;
    private String a;
    private boolean b_3;
    private String j;
    private int k;

    /**
     * The offer's v() and b() are copied when the object is built. Later changes to the offer are
     * not reflected in these fields.
     */
    public f(String protocol, boolean highPriority, o offer, String url) {
        super(url);
        this.l = offer;
        this.a = protocol;
        this.b_3 = highPriority;
        this.j = offer.v();
        this.k = offer.b();
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        e.a().a(this.c, 100);
    }

    @Override
    public final Map<String, String> a() {
        return null;
    }

    @Override
    public final void a(com.anythink.core.common.s.b.d task) {
        // High-priority hooks queue their task at 5 and the others at 4. Class a uses 5
        // unconditionally.
        if (this.b_3) {
            com.anythink.core.common.s.b.b.a().a(task, 5);
        } else {
            com.anythink.core.common.s.b.b.a().a(task, 4);
        }
    }

    @Override
    public final void a(String url, String filepath) {
        // The URL and local path are combined by g.a, and the result is recorded under the key c.
        e.a().a(this.c, com.anythink.basead.d.g.a(url, filepath));
    }

    @Override
    public final boolean a(InputStream inputStream) {
        com.anythink.basead.b.f.a();
        // Same stream path as class a, but with mode 1 instead of 3.
        return com.anythink.basead.b.f.a(this.c, inputStream, 1);
    }
}
