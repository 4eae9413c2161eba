// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.storage;

public class ResourceBase {
    public ResourceBase(java.lang.String a0) {
    }
    public ResourceBase() {
    }
    public ResourceNode addEntry(java.util.List<ResourceNode> a0, PathKeys a1, java.lang.String a2) {
        return new ResourceNode();
    }
    public java.util.List<com.anythink.expressad.foundation.storage.ResourceNode> buildEntries() {
        return null;
    }
    public ResourceNode buildTree() {
        return null;
    }
    public static void register(PathKeys a0) {
    }
}
