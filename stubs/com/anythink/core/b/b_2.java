// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.b;

public class b_2 implements com.anythink.core.common.i_2.b {
    public b_2(com.anythink.core.common.g.a bidRequest) {
    }

    @Override
    public void a(boolean debug) {
    }

    @Override
    public void a(com.anythink.core.common.i_2.a listener) {
    }
}
