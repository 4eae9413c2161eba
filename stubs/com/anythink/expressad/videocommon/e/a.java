// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.e;

public class a {
    public <T> T c() {
        return null;
    }
    public <T> T j() {
        return null;
    }
}
