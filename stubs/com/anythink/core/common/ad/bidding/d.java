// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.ad.bidding;

public class d extends com.anythink.core.common.k.g.a {
    public boolean p() {
        return false;
    }
    public String getIconImageUrl() {
        return null;
    }
    public Double getStarRating() {
        return null;
    }
    public String getMainImageUrl() {
        return null;
    }
    public String getTitle() {
        return null;
    }
    public String getCallToActionText() {
        return null;
    }
    public String getDescriptionText() {
        return null;
    }
    public String getAdChoiceIconUrl() {
        return null;
    }
    public String getAdLogo() {
        return null;
    }
    public String getAdFrom() {
        return null;
    }
    public String getWarning() {
        return null;
    }
    public String getDomain() {
        return null;
    }
    public com.anythink.core.api.ATAdAppInfo getAdAppInfo() {
        return null;
    }
}
