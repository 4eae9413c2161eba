// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class AdapterRegistry {
    public <T> T findAdapter(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static com.anythink.core.common.AdapterRegistry getInstance() {
        return null;
    }
}
