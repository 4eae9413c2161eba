// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class PlacementConfig extends com.anythink.core.config.ResponseHandler {
    public java.lang.String getSortWeight() {
        return null;
    }
    public java.lang.String getEncryptKey() {
        return null;
    }
    public <T> T buildTrackParams(java.lang.String a0, java.lang.String a1, com.anythink.core.common.cache2.AdCandidate a2) {
        return null;
    }
    public static <T> T create(java.lang.String a0, org.json.JSONObject a1) {
        return null;
    }
    public <T> T findAd(java.lang.Object a0) {
        return null;
    }
    public int getAdInterval() {
        return 0;
    }
    public <T> T getAdSizeTypes() {
        return null;
    }
    public int getAdState() {
        return 0;
    }
    public <T> T getAdType() {
        return null;
    }
    public <T> T getAllowedTypes() {
        return null;
    }
    public <T> T getAppId() {
        return null;
    }
    public <T> T getAppVersion() {
        return null;
    }
    public <T> T getAutoCloseMillis() {
        return null;
    }
    public int getAutoRefreshFlag() {
        return 0;
    }
    public java.lang.String getBannerSize() {
        return null;
    }
    public <T> T getCacheDir() {
        return null;
    }
    public <T> T getCapGroupId() {
        return null;
    }
    public <T> T getClickCount() {
        return null;
    }
    public int getClickTime() {
        return 0;
    }
    public int getCloseTime() {
        return 0;
    }
    public <T> T getCustomInfo(java.lang.String a0, java.lang.String a1, com.anythink.core.common.cache2.AdCandidate a2) {
        return null;
    }
    public <T> T getDelayMillis() {
        return null;
    }
    public int getDelayModeValue() {
        return 0;
    }
    public <T> T getDirectLoadSources() {
        return null;
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public <T> T getExtraLoad() {
        return null;
    }
    public java.lang.String getExtraMap() {
        return null;
    }
    public void getExtraParam() {
    }
    public int getFormat() {
        return 0;
    }
    public <T> T getFrequencyMap() {
        return null;
    }
    public com.anythink.core.common.cache2.GdprInfo getGdprInfo() {
        return null;
    }
    public <T> T getHardTimeout() {
        return null;
    }
    public int getImpressionTime() {
        return 0;
    }
    public <T> T getLoadOrder() {
        return null;
    }
    public long getLoadTimeout() {
        return 0;
    }
    public <T> T getMaxCache() {
        return null;
    }
    public int getMaxCount() {
        return 0;
    }
    public int getMaxRetry() {
        return 0;
    }
    public int getMaxShowCount() {
        return 0;
    }
    public <T> T getMaxWaitMillis() {
        return null;
    }
    public java.util.Map<String, Object> getOfferInfo(java.lang.String a0, java.lang.String a1, com.anythink.core.common.cache2.AdCandidate a2) {
        return null;
    }
    public <T> T getPlacementId() {
        return null;
    }
    public <T> T getPlayTime() {
        return null;
    }
    public <T> T getPriceFloorConfig() {
        return null;
    }
    public int getPriorityLevel() {
        return 0;
    }
    public int getRefreshMode() {
        return 0;
    }
    public <T> T getRequestTimeout() {
        return null;
    }
    public <T> T getRetryCount() {
        return null;
    }
    public int getRewardRatio() {
        return 0;
    }
    public <T> T getShareMode() {
        return null;
    }
    public <T> T getSharedUnits() {
        return null;
    }
    public <T> T getShowTimeout() {
        return null;
    }
    public <T> T getSizeMax() {
        return null;
    }
    public int getSortType() {
        return 0;
    }
    public <T> T getTimeoutAdMillis() {
        return null;
    }
    public <T> T getTimeoutMax() {
        return null;
    }
    public int getUnitIndex() {
        return 0;
    }
    public <T> T getVideoUrl() {
        return null;
    }
    public boolean isAdStateIdle() {
        return false;
    }
    public boolean isAdStateLoaded() {
        return false;
    }
    public boolean isAdStateShown() {
        return false;
    }
    public boolean isAutoLoadEnabled() {
        return false;
    }
    public boolean isAutoLoadSkipFloor() {
        return false;
    }
    public boolean isConfigMarked() {
        return false;
    }
    public boolean isFrequencyExpired() {
        return false;
    }
    public boolean isShowExpired() {
        return false;
    }
    public boolean isSkippable() {
        return false;
    }
    public boolean isUseMediation() {
        return false;
    }
    public void setAdState(int a0) {
    }
    public org.json.JSONObject getExtraSettings() {
        return null;
    }
}
