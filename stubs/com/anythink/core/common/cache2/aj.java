// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class aj {
    public String a;
    public int b;
    public com.anythink.core.common.c.b c;
    public com.anythink.core.common.m_2 d;
    public com.anythink.core.api.ATAdMultipleLoadedListener e;
    public java.util.Map<String, Object> f;
    public com.anythink.core.common.g.d h;
    public com.anythink.core.basead.adx.api.ATAdxBidFloorInfo k;

    public android.content.Context a() {
        return null;
    }

    public void a(android.content.Context context) {
    }

    public boolean c() {
        return false;
    }
}
