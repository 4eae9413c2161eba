// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.k.d.a;

public class a_2 {
    public a_2 a(android.app.Activity activity) {
        return this;
    }

    public a_2 a(com.anythink.core.api.BaseAd ad) {
        return this;
    }

    public a_2 a(com.anythink.core.common.g.j trackingInfo) {
        return this;
    }

    public a_2 a(com.anythink.core.api.ATNativeAdCustomRender render) {
        return this;
    }

    public a_2 a(Object listener) {
        return this;
    }

    public Object a() {
        return null;
    }
}
