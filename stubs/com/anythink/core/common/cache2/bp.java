// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class bp {
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public <T> T c() {
        return null;
    }
    public <T> T d() {
        return null;
    }
}
