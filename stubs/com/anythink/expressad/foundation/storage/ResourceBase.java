// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.storage;

public class ResourceBase {
    public ResourceBase(java.lang.String a0) {
    }
    public ResourceBase() {
    }
    public <T> T addEntry(java.util.List a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public java.util.List<com.anythink.expressad.foundation.storage.ResourceNode> buildEntries() {
        return null;
    }
    public <T> T buildTree() {
        return null;
    }
    public void register(java.lang.String a0) {
    }
}
