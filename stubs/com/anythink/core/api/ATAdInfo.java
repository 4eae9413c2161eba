// Stand-in for the ad SDK's impression info handed to the show/click/close callbacks.
package com.anythink.core.api;

/**
 * Ids default to empty strings and the two ints to zero; nothing here sets them.
 */
public class ATAdInfo {

    protected String adsourceId = "";
    protected String showId = "";
    protected String sharedPlacementId = "";
    protected int networkFirmId;
    protected int placementType;

    public String getAdsourceId() {
        return adsourceId;
    }

    public String getShowId() {
        return showId;
    }

    public String getSharedPlacementId() {
        return sharedPlacementId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public int getPlacementType() {
        return placementType;
    }
}
