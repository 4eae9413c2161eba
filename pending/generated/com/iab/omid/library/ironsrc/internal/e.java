// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.ironsrc.internal;

public class e {
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public <T> T d() {
        return null;
    }
}
