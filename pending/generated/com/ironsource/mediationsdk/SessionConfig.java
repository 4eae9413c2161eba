// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class SessionConfig {
    public SessionConfig(java.lang.String a0, boolean a1, java.lang.Object a2) {
    }
    public SessionConfig() {
    }
}
