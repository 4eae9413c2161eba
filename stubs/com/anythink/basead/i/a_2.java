// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.i;

public class a_2 {
    public a_2(com.anythink.core.common.g.p adSource) {
    }

    public void a(String url, com.anythink.core.common.request.p listener) {
    }

    public void b() {
    }
}
