// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.storage;

public class ResourceNode {
    public java.util.Collection<ResourceNode> getChildren() {
        return null;
    }
    public PathKeys getKey() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public ResourceNode getParent() {
        return null;
    }
    public void put(PathKeys a0, java.lang.String a1) {
    }
}
