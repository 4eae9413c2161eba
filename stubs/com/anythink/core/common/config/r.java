// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class r {
    public boolean a() {
        return false;
    }
    public <T> T fillCDataParam(java.lang.String a0) {
        return null;
    }
    public void fillDataFetchStatus(android.content.Context a0, com.anythink.core.common.cache2.o a1, com.anythink.core.common.cache2.p a2) {
    }
}
