// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.d;

public class e {
    public java.util.List K;
    public <T> T c() {
        return null;
    }
    public <T> T f() {
        return null;
    }
}
