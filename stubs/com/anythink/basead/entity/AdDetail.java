// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdDetail {
    public java.util.ArrayList<AdText> getAttributeList() {
        return null;
    }

    public AdExtraNode getExtraNode() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public java.util.ArrayList<AdItem> getItems() {
        return null;
    }

    public ExtraUrl getClickNode() {
        return null;
    }
}
