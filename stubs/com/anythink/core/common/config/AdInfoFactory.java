// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class AdInfoFactory extends com.anythink.core.api.ATAdInfo {
    public static <T> T create(com.anythink.core.api.ATBaseAdAdapter a0, int a1) {
        return null;
    }
    public static <T> T createFromAd(com.anythink.core.api.BaseAd a0, com.anythink.core.api.ATBaseAdAdapter a1, int a2) {
        return null;
    }
    public static <T> T createFromAdapter(com.anythink.core.api.ATBaseAdAdapter a0, int a1) {
        return null;
    }
    public <T> T getAppId() {
        return null;
    }
}
