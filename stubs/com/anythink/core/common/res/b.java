// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res;

public class b {
    private static final b instance = new b();

    public static b a(android.content.Context a0) {
        return instance;
    }

    public void a(e request, a listener) {
    }
    public static interface a {
        void onFail(java.lang.String a0, java.lang.String a1);
        void onSuccess(java.lang.String a0, android.graphics.Bitmap a1);
    }
}
