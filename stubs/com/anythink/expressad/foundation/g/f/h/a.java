// Stand-in for an ad SDK internal class (not in this source): the request params base its callers extend.
package com.anythink.expressad.foundation.g.f.h;

public class a {
    public android.content.Context a;

    public a(android.content.Context a0) {
        this.a = a0;
    }
    public void a(java.lang.String a0, com.anythink.expressad.foundation.request.send.b a1) {
    }
}
