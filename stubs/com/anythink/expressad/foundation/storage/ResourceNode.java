// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.storage;

public class ResourceNode {
    public <T> T getChildren() {
        return null;
    }
    public <T> T getKey() {
        return null;
    }
    public <T> T getName() {
        return null;
    }
    public <T> T getParent() {
        return null;
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
}
