/*
 * Per-URL image download hook whose overrides pass the fetch task, a finished download and the raw
 * input stream to other helpers. Each of these uses the inherited field c as the key.
 */
package com.anythink.basead.b.b;

import java.io.InputStream;
import java.util.Map;

import app.strings.ReflectHelper;

public final class a extends com.anythink.core.common.res.image.b {
    private final String a;

    /**
     * The URL goes only to the superclass. Field a is set to the empty string here and is never
     * changed afterwards.
     */
    public a(String url) {
        super(url);
        this.a = "";
    }

    @Override
    public final void c() {
        ReflectHelper.decodeString("");
    }

    @Override
    public final void b() {
    }

    @Override
    public final Map<String, String> a() {
        return null;
    }

    @Override
    public final void a(com.anythink.core.common.s.b.d task) {
        // Every task is queued with the fixed priority 5.
        com.anythink.core.common.s.b.b.a().a(task, 5);
    }

    @Override
    public final void a(String url, String filepath) {
        e.a().a(c, com.anythink.basead.d.g.a(url, filepath));
    }

    @Override
    public final boolean a(InputStream inputStream) {
        com.anythink.basead.b.f.a();
        // The call to f.a() comes before the static read. Its result, which reads the stream under
        // c with mode 3, is what this method returns.
        return com.anythink.basead.b.f.a(c, inputStream, 3);
    }
}
