// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdGroup2 {
    public <T> T getAttributeNode() {
        return null;
    }
    public <T> T getCreatives() {
        return null;
    }
    public <T> T getDetail() {
        return null;
    }
}
