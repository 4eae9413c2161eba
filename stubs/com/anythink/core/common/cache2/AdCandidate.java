// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class AdCandidate implements Comparable<AdCandidate> {
    public int getRetryCount() {
        return 0;
    }
    public int compareTo(AdCandidate other) {
        return 0;
    }
    public com.anythink.core.api.BaseAd getAdStyle() {
        return null;
    }
    public void setAdStyle(com.anythink.core.api.BaseAd a0) {
    }
    public void applyOffer(com.anythink.core.common.cache2.AdCandidate a0, int a1, int a2, int a3) {
    }
    public void applyOffer(com.anythink.core.common.cache2.BidResponse a0, int a1, int a2, int a3) {
    }
    public int getAdCategory() {
        return 0;
    }
    public com.anythink.core.common.cache2.BidResponse getAdSource() {
        return null;
    }
    public int getAdSourceType() {
        return 0;
    }
    public <T> T getAdTypeCode() {
        return null;
    }
    public <T> T getAdUnitId() {
        return null;
    }
    public <T> T getAdsourceId() {
        return null;
    }
    public <T> T getAdxPriority() {
        return null;
    }
    public <T> T getAvgPrice() {
        return null;
    }
    public <T> T getBidFloor() {
        return null;
    }
    public <T> T getBidInfo() {
        return null;
    }
    public <T> T getBidPrice() {
        return null;
    }
    public <T> T getBidResponse() {
        return null;
    }
    public <T> T getBidTime() {
        return null;
    }
    public int getBidType() {
        return 0;
    }
    public <T> T getCacheDuration() {
        return null;
    }
    public <T> T getCacheLimit() {
        return null;
    }
    public <T> T getCacheTime() {
        return null;
    }
    public <T> T getClicks() {
        return null;
    }
    public <T> T getCurrency() {
        return null;
    }
    public <T> T getDisplayType() {
        return null;
    }
    public <T> T getEcpm() {
        return null;
    }
    public int getEndTime() {
        return 0;
    }
    public <T> T getErrorMessage() {
        return null;
    }
    public int getExpireTime() {
        return 0;
    }
    public String getExtraInfo() {
        return null;
    }
    public <T> T getExtraJson() {
        return null;
    }
    public <T> T getFillTimeout() {
        return null;
    }
    public com.anythink.core.common.cache2.GdprInfo getGdprInfo() {
        return null;
    }
    public com.anythink.core.common.cache2.AdRequestInfo2 getLoadState() {
        return null;
    }
    public int getLoadTime() {
        return 0;
    }
    public int getLoadType() {
        return 0;
    }
    public <T> T getNetworkContent() {
        return null;
    }
    public int getNetworkFirmId() {
        return 0;
    }
    public <T> T getNetworkName() {
        return null;
    }
    public java.lang.String getNetworkPlacement() {
        return null;
    }
    public <T> T getNetworkType() {
        return null;
    }
    public <T> T getOffer() {
        return null;
    }
    public <T> T getOfferId() {
        return null;
    }
    public double getPrice() {
        return 0;
    }
    public <T> T getPriceDiscount() {
        return null;
    }
    public int getPriority() {
        return 0;
    }
    public int getPriorityLevel() {
        return 0;
    }
    public int getReadyFlag() {
        return 0;
    }
    public <T> T getRecordKey() {
        return null;
    }
    public int getReportType() {
        return 0;
    }
    public <T> T getRequestId() {
        return null;
    }
    public <T> T getRequestType() {
        return null;
    }
    public <T> T getResultOverride() {
        return null;
    }
    public int getResultState() {
        return 0;
    }
    public <T> T getScoreValue() {
        return null;
    }
    public int getShowCount() {
        return 0;
    }
    public <T> T getShowOrder() {
        return null;
    }
    public <T> T getShowState() {
        return null;
    }
    public int getShowTimes() {
        return 0;
    }
    public double getSortPrice() {
        return 0;
    }
    public int getSortTime() {
        return 0;
    }
    public int getSortWeight() {
        return 0;
    }
    public <T> T getSourcePriority() {
        return null;
    }
    public int getSourceType() {
        return 0;
    }
    public long getStartTime() {
        return 0L;
    }
    public int getSubPriority() {
        return 0;
    }
    public <T> T getUnitId() {
        return null;
    }
    public String getUnitKey() {
        return null;
    }
    public int getUnitType() {
        return 0;
    }
    public <T> T getValidTime() {
        return null;
    }
    public int getWeight() {
        return 0;
    }
    public boolean isBidPoolUnit() {
        return false;
    }
    public <T> T isBidding() {
        return null;
    }
    public boolean isBiddingMode() {
        return false;
    }
    public boolean isReadyCategory() {
        return false;
    }
    public boolean isReportEnabled() {
        return false;
    }
    public boolean isSpecialCategory() {
        return false;
    }
    public boolean isStatusSuccess() {
        return false;
    }
    public boolean isTokenBidding() {
        return false;
    }
    public boolean needsWinNotice() {
        return false;
    }
    public void resetResultState() {
    }
    public void setBidRequestType(int a0) {
    }
    public void setClicks(int a0) {
    }
    public void setCurrency(com.anythink.core.api.ATAdConst.CURRENCY a0) {
    }
    public void setImpressions(int a0) {
    }
    public void setNetworkPlacement(java.lang.String a0) {
    }
    public void setPrice(double a0) {
    }
    public void setPrice(int a0) {
    }
    public void setRewards(int a0) {
    }
    public void setShowOrder(int a0) {
    }
    public void setSortPrice(double a0) {
    }
    public void setSortPrice(int a0) {
    }
    public void setSortTime(long a0) {
    }
}
