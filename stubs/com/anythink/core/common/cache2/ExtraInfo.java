// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ExtraInfo extends com.anythink.core.common.cache2.RequestParams {
    public ExtraInfo() {
        super((java.lang.String) null, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
    }
    public <T> T getExtras() {
        return null;
    }
}
