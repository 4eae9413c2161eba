// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.mmadbridge.internal;

public class e {
    public e(android.view.View a0, com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose a1, java.lang.String a2) {
    }
    public e() {
    }
    public java.lang.ref.WeakReference c() {
        return null;
    }
}
