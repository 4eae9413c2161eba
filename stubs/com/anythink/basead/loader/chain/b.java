// Stand-in for the ad SDK's wrapper XML parser (not in this source): members its callers use, no logic.
package com.anythink.basead.loader.chain;

public class b extends com.anythink.basead.i.b.a {
    public b(String xml) throws com.anythink.basead.i.b_2 {
    }

    public String d() {
        return null;
    }

    public void g(b parent) {
    }
}
