// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class m extends com.anythink.core.common.cache2.ap {
    public <T> T ao() {
        return null;
    }
    public int g() {
        return 0;
    }
}
