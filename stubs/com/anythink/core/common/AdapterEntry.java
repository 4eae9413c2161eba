// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class AdapterEntry {
    public <T> T findCache(android.content.Context a0, boolean a1, boolean a2, com.anythink.core.common.model.LocalExtras a3) {
        return null;
    }
    public <T> T getSourceId() {
        return null;
    }
    public <T> T isAvailable() {
        return null;
    }
}
