// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class CommandCallback extends com.anythink.core.common.cache2.AdInfo2 {
    public java.lang.String backupUrl;
    public java.lang.String extraUrl;
    public java.lang.String mainUrl;
    public int mainUrlMode;
    public java.lang.String getActionText() {
        return null;
    }
    public <T> T getAdFlag() {
        return null;
    }
    public <T> T getAppName() {
        return null;
    }
    public java.lang.String getBidToken() {
        return null;
    }
    public <T> T getCacheId() {
        return null;
    }
    public <T> T getCacheInfo() {
        return null;
    }
    public int getCacheSwitch() {
        return 0;
    }
    public int getCacheType() {
        return 0;
    }
    public java.lang.String getChannelName() {
        return null;
    }
    public <T> T getContentPath() {
        return null;
    }
    public <T> T getCustomContent() {
        return null;
    }
    public java.lang.String getErrorMsg() {
        return null;
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public <T> T getFailureMessage() {
        return null;
    }
    public int getFetchStatus() {
        return 0;
    }
    public <T> T getIndexKey() {
        return null;
    }
    public java.lang.String getMarkup() {
        return null;
    }
    public int getMaterialType() {
        return 0;
    }
    public int getMode() {
        return 0;
    }
    public java.lang.String getNoticeUrl() {
        return null;
    }
    public <T> T getOfferUrl() {
        return null;
    }
    public java.lang.String getPrimaryKey() {
        return null;
    }
    public java.lang.String getPrimaryUrl() {
        return null;
    }
    public <T> T getRecordTime() {
        return null;
    }
    public <T> T getRecordValue() {
        return null;
    }
    public <T> T getResourceKey() {
        return null;
    }
    public java.lang.String getSecondaryKey() {
        return null;
    }
    public <T> T getSettings() {
        return null;
    }
    public <T> T getSourceName() {
        return null;
    }
    public java.lang.String getTargetUrl() {
        return null;
    }
    public java.util.List getTrackingUrls(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public int getType() {
        return 0;
    }
    public java.util.List getUrls(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public boolean hasDataInfo() {
        return false;
    }
    public boolean isCached() {
        return false;
    }
    public boolean isDirectOffer() {
        return false;
    }
    public boolean isEmpty() {
        return false;
    }
    public boolean isFetchDone() {
        return false;
    }
    public boolean isLoaded() {
        return false;
    }
    public boolean isMainUrlEnabled() {
        return false;
    }
    public void markCached() {
    }
    public void markDone() {
    }
    public void markReady() {
    }
    public void markShown() {
    }
    public void setActionText(java.lang.String a0) {
    }
    public void setAdFormat(int a0) {
    }
    public void setAdSubtitle(java.lang.String a0) {
    }
    public void setAdTitle(java.lang.String a0) {
    }
    public void setAppName(java.lang.String a0) {
    }
    public void setAppVersion(java.lang.Object a0) {
    }
    public void setBidToken(java.lang.String a0) {
    }
    public void setBidTokenText(java.lang.Object a0) {
    }
    public void setBundle(java.lang.String a0) {
    }
    public void setCampaignId(java.lang.String a0) {
    }
    public void setCarrier(java.lang.String a0) {
    }
    public void setCategory(java.lang.String a0) {
    }
    public void setConfig(com.anythink.core.common.cache2.BaseConfig a0) {
    }
    public void setConfig(com.anythink.core.common.cache2.PlacementConfig a0) {
    }
    public void setCooldown(int a0) {
    }
    public void setCountdown(int a0) {
    }
    public void setCountry(java.lang.String a0) {
    }
    public void setCreativeCodeText(java.lang.Object a0) {
    }
    public void setCreativeHeight(int a0) {
    }
    public void setCreativeUrl(java.lang.String a0) {
    }
    public void setCreativeWidth(int a0) {
    }
    public void setCta(java.lang.String a0) {
    }
    public void setDeepLink(java.lang.String a0) {
    }
    public void setDefaultLabel(java.lang.String a0) {
    }
    public void setDefaultName(java.lang.String a0) {
    }
    public void setDelay(int a0) {
    }
    public void setDesc(java.lang.String a0) {
    }
    public void setDownloadUrl(java.lang.String a0) {
    }
    public void setDuration(int a0) {
    }
    public void setDurationMillis(long a0) {
    }
    public void setEndRank(int a0) {
    }
    public void setExtraA(java.lang.String a0) {
    }
    public void setExtraB(java.lang.String a0) {
    }
    public void setExtraC(java.lang.String a0) {
    }
    public void setFetchStatus(int a0) {
    }
    public void setFlags(int a0) {
    }
    public void setFooter(java.lang.String a0) {
    }
    public void setFormat(java.lang.String a0) {
    }
    public void setFormatType(int a0) {
    }
    public void setFrequency(int a0) {
    }
    public void setHtmlBody(java.lang.String a0) {
    }
    public void setIconUrl(java.lang.String a0) {
    }
    public void setImageUrl(java.lang.String a0) {
    }
    public void setImpressionUrl(java.lang.String a0) {
    }
    public void setLandingUrl(java.lang.String a0) {
    }
    public void setLayout(int a0) {
    }
    public void setLocale(java.lang.String a0) {
    }
    public void setMaxCount(int a0) {
    }
    public void setMaxRetries(int a0) {
    }
    public void setMinCount(int a0) {
    }
    public void setNetworkType(int a0) {
    }
    public void setNotice(java.lang.String a0) {
    }
    public void setOfferId(java.lang.String a0) {
    }
    public void setOrientation(int a0) {
    }
    public void setPackageName(java.lang.String a0) {
    }
    public void setPackageUrl(java.lang.String a0) {
    }
    public void setPercent(int a0) {
    }
    public void setPermissionUrl(java.lang.Object a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setPlatform(java.lang.String a0) {
    }
    public void setPriceCodeText(java.lang.Object a0) {
    }
    public void setPrimaryUrl(java.lang.String a0) {
    }
    public void setPriority(int a0) {
    }
    public void setPrivacyUrl(java.lang.String a0) {
    }
    public void setPromo(java.lang.String a0) {
    }
    public void setPublisher(java.lang.Object a0) {
    }
    public void setRating(int a0) {
    }
    public void setRequestId(java.lang.Object a0) {
    }
    public void setSecondaryUrl(java.lang.String a0) {
    }
    public void setSettings(java.lang.Object a0) {
    }
    public void setSkipDelay(int a0) {
    }
    public void setSortIndex(int a0) {
    }
    public void setSource(java.lang.String a0) {
    }
    public void setSourceId(java.lang.String a0) {
    }
    public void setStartRank(int a0) {
    }
    public void setStatus(int a0) {
    }
    public void setSubtitle(java.lang.String a0) {
    }
    public void setTag(java.lang.Object a0) {
    }
    public void setTag(java.lang.String a0) {
    }
    public void setTimestamp(long a0) {
    }
    public void setTimezone(java.lang.String a0) {
    }
    public void setTrackUrl(java.lang.String a0) {
    }
    public void setTrackingUrl(java.lang.String a0) {
    }
    public void setVersionCode(int a0) {
    }
    public void setVideoUrlText(java.lang.Object a0) {
    }
}
