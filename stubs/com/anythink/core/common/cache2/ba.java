// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ba extends com.anythink.core.common.cache2.m {
    public <T> T ak() {
        return null;
    }
    public <T> T as() {
        return null;
    }
    public int au() {
        return 0;
    }
    public <T> T av() {
        return null;
    }

    public int ai() {
        return 0;
    }
}
