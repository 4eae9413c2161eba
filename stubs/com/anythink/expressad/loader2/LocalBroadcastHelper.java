// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.loader2;

public class LocalBroadcastHelper {
    public LocalBroadcastHelper(android.content.Context a0) {
    }
    public LocalBroadcastHelper() {
    }
    public void resolve(java.lang.Object a0, com.anythink.expressad.loader2.ResolverListener a1, boolean a2, java.lang.Object a3, java.lang.String a4, com.anythink.expressad.foundation.model.Campaign2 a5, boolean a6, boolean a7, int a8) {
    }
    public void resolve(java.lang.String a0, com.anythink.expressad.loader2.ResolverListener a1, boolean a2, java.lang.String a3, java.lang.String a4, com.anythink.expressad.foundation.model.Campaign2 a5, boolean a6, boolean a7, int a8) {
    }
}
