// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui.f;

public class a {
    public a(com.anythink.core.common.cache2.o ad, com.anythink.core.common.cache2.p placementInfo) {
    }

    public void b(android.view.View view) {
    }
}
