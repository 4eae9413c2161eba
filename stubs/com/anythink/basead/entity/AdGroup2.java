// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdGroup2 {
    public AdDetail getAttributeNode() {
        return null;
    }
    public java.util.ArrayList<AdCreative> getCreatives() {
        return null;
    }
    public AdDetail getDetail() {
        return null;
    }
}
