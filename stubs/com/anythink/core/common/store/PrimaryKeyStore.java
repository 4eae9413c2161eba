// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.store;

public class PrimaryKeyStore {
    public static com.anythink.core.common.store.PrimaryKeyStore getInstance(android.content.Context a0) {
        return null;
    }
    public void put(java.lang.String a0, java.lang.Object a1) {
    }
}
