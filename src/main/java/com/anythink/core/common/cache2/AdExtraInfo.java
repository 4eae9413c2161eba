/*
 * Carries per-ad reporting data: prices and revenue set by callers, creative and placement names
 * and an ad count read from an extra-info map, a status text and network type taken from a
 * candidate, and an AdRequestInfo2 offer. Most identity getters read straight through to the offer
 * on each call and fall back to "", 0 or null when no offer has been set. getNetworkFirmId returns
 * adCount, while the value copied from the candidate's display type is read through getNetworkType
 * and isBiddingNetwork.
 */
package com.anythink.core.common.cache2;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class AdExtraInfo {
    /**
     * Changed only by setExtraInfo, and only to a non-zero Integer value.
     */
    public int adCount;
    private String creativeId;
    private String extraData;
    private double floorPrice;
    private double cost;
    private double ecpm;
    private double revenue;
    private int networkFirmId;
    /**
     * Null until setSecondaryPrice, which always sets the price and the text together.
     */
    private Double secondaryPrice = null;
    private String secondaryText = null;
    private AdRequestInfo2 offer;
    private String placementName;
    private String sessionId;
    private int rank;
    private String statusText;
    private Double maxPrice;
    /**
     * Holds the value passed to setPrice; null until then, as maxPrice is until setMaxPrice.
     */
    private Double priceCache;

    /**
     * Returns "" for a null map or a missing or null value; any other value, String or not,
     * becomes its toString text.
     */
    private static String getStringValue(Map<String, Object> map, String key) {
        String value = "";
        if (map != null) {
            Object obj = map.get(key);
            if (obj instanceof String) {
                return obj.toString();
            }
            if (obj != null) {
                return obj.toString();
            }
        }
        return value;
    }

    public Double getMaxPrice() {
        return this.maxPrice;
    }

    public int getRank() {
        return this.rank;
    }

    public AdRequestInfo2 getOffer() {
        return this.offer;
    }

    public int getUnitType() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getTagCount();
        }
        return 0;
    }

    public Double getSecondaryPrice() {
        return this.secondaryPrice;
    }

    public void setPrice(Double price) {
        this.priceCache = price;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * A null candidate keeps the default status text set on the first line and leaves
     * networkFirmId untouched. Otherwise ready flag 2 gets one text, 5 and 6 share a second, every
     * other flag gets a third, and the candidate's display type is copied into networkFirmId.
     */
    public void setStatusFrom(AdCandidate candidate) {
        this.statusText = ReflectHelper.decodeString("");
        if (candidate != null) {
            switch (candidate.getReadyFlag()) {
                case 2:
                    this.statusText = ReflectHelper.decodeString("");
                    break;
                case 5:
                case 6:
                    this.statusText = ReflectHelper.decodeString("");
                    break;
                default:
                    this.statusText = ReflectHelper.decodeString("");
                    break;
            }
        } else {
            return;
        }
        this.networkFirmId = candidate.getDisplayType();
    }

    public void setOffer(AdRequestInfo2 offer) {
        this.offer = offer;
    }

    public void setSecondaryPrice(Double secondaryPrice, String secondaryText) {
        this.secondaryPrice = secondaryPrice;
        this.secondaryText = secondaryText;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Both names are overwritten on every call, becoming "" when the map is null or lacks the key.
     * The count is taken only when the value is an Integer other than 0; e.g. Integer 3 sets
     * adCount to 3, while 0, a Long or a missing key leave the previous count.
     */
    public void setExtraInfo(Map<String, Object> map) {
        boolean isZero = false;
        this.creativeId = getStringValue(map, ReflectHelper.decodeString(""));
        this.placementName = getStringValue(map, ReflectHelper.decodeString(""));
        if (map != null) {
            Object obj = map.get(ReflectHelper.decodeString(""));
            if (obj instanceof Integer) {
                Integer value = (Integer) obj;
                if (value == 0) {
                    isZero = true;
                }
                if (!isZero) {
                    this.adCount = value.intValue();
                }
            }
        }
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public Double getPrice() {
        return this.priceCache;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public int getNetworkFirmId() {
        return this.adCount;
    }

    public String getCreativeId() {
        return this.creativeId;
    }

    public String getPlacementName() {
        return this.placementName;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getExtraData() {
        return this.extraData;
    }

    public String getUnitName() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getBidToken2();
        }
        return "";
    }

    public String getStatusText() {
        return this.statusText;
    }

    public String getUnitId() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getAppId();
        }
        return "";
    }

    public String getOfferId() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            // The request index becomes its decimal text; without an offer the result is "" rather
            // than a number.
            return String.valueOf(adRequestInfo.getRequestIndex());
        }
        return "";
    }

    public String getFirmId() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return String.valueOf(adRequestInfo.getResultCode());
        }
        return "";
    }

    public String getAdSourceName() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getSessionId();
        }
        return "";
    }

    public int getAdType() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getMaxRetries();
        }
        return 0;
    }

    public String getOfferName() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getName();
        }
        return "";
    }

    public String getAppId() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getDensity();
        }
        return "";
    }

    /**
     * Unlike the other string getters, returns null rather than "" when there is no offer.
     */
    public String getSourceName() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getSourceName();
        }
        return null;
    }

    public JSONObject getRequestId() {
        AdRequestInfo2 adRequestInfo = this.offer;
        if (adRequestInfo != null) {
            return adRequestInfo.getExtraInfo();
        }
        return null;
    }

    public double getEcpm() {
        return this.ecpm;
    }

    public double getRevenue() {
        return this.revenue;
    }

    public double getCost() {
        return this.cost;
    }

    public void clearCost() {
        this.cost = 0.0d;
    }

    public double getFloorPrice() {
        return this.floorPrice;
    }

    public int getNetworkType() {
        return this.networkFirmId;
    }

    /**
     * True only when the display type copied by setStatusFrom was 1; false until setStatusFrom
     * runs with a non-null candidate.
     */
    public boolean isBiddingNetwork() {
        return this.networkFirmId == 1;
    }
}
