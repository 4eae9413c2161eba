// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdVideo {
    public AdVideo(org.xmlpull.v1.XmlPullParser a0) {
    }
    public String getVideoUrl() {
        return null;
    }
}
