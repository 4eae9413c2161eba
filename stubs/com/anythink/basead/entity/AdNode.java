// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdNode {
    public AdNode(org.xmlpull.v1.XmlPullParser a0) {
    }
    public Ad getAd() {
        return null;
    }
    public <T> T getCreativeNode() {
        return null;
    }
    public Ad getWrapper() {
        return null;
    }
}
