// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class AdCreative {
    public String getWidth() {
        return null;
    }

    public String getHeight() {
        return null;
    }

    public String getWidthValue() {
        return null;
    }

    public String getHeightValue() {
        return null;
    }

    public ExtraUrl getVideo() {
        return null;
    }

    public Object getImage() {
        return null;
    }

    public TextValue getHtml() {
        return null;
    }

    public TextValue getImpression() {
        return null;
    }

    public TextValue getClick() {
        return null;
    }

    public java.util.ArrayList<AdText> getTextNode() {
        return null;
    }
}
