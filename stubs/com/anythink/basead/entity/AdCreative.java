// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdCreative {
    public String getWidth() {
        return null;
    }

    public String getHeight() {
        return null;
    }

    public Object getVideo() {
        return null;
    }

    public Object getImage() {
        return null;
    }

    public Object getHtml() {
        return null;
    }
}
