// Stand-in for the ad SDK's resource download task base (not in this source): members its subclasses use, no logic.
package com.anythink.core.common.res.image;

public class b {
    public String c;

    public b(String url) {
        this.c = url;
    }

    public void c() {
    }

    public void b() {
    }

    public java.util.Map<String, String> a() {
        return null;
    }

    public void a(com.anythink.core.common.s.b.d task) {
    }

    public void a(String url, String filepath) {
    }

    public boolean a(java.io.InputStream inputStream) {
        return false;
    }
}
