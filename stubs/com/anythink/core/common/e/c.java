// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.e;

public class c {
    private static final c instance = new c();

    public static c a(android.content.Context a0) {
        return instance;
    }

    public void a(String adSourceId, String value) {
    }
}
