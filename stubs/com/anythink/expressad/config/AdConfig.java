// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.config;

public class AdConfig {
    public void applyDefaultAdChoice() {
    }
    public void applyDefaultCacheLimit() {
    }
    public void applyDefaultCountry() {
    }
    public void applyDefaultDomain() {
    }
    public void applyDefaultExpireTime() {
    }
    public void applyDefaultFrequency() {
    }
    public void applyDefaultGdprMode() {
    }
    public void applyDefaultHttpMode() {
    }
    public void applyDefaultInstallMode() {
    }
    public void applyDefaultJsMode() {
    }
    public void applyDefaultMediaMode() {
    }
    public void applyDefaultNetworkMode() {
    }
    public void applyDefaultNoticeMode() {
    }
    public void applyDefaultOfferLimit() {
    }
    public void applyDefaultPreloadMode() {
    }
    public void applyDefaultPrivacyMode() {
    }
    public void applyDefaultRefreshTime() {
    }
    public void applyDefaultReloadCount() {
    }
    public void applyDefaultReportMode() {
    }
    public void applyDefaultReportRate() {
    }
    public void applyDefaultUploadInterval() {
    }
    public void applyDefaultUploadMode() {
    }
    public int getCacheDurationSeconds() {
        return 0;
    }
    public <T> T getCacheExpirySeconds() {
        return null;
    }
    public <T> T getCacheSizeLimitMb() {
        return null;
    }
    public <T> T getCacheStatus() {
        return null;
    }
    public java.lang.String getConfigValue() {
        return null;
    }
    public int getDefaultCode() {
        return 0;
    }
    public <T> T getDefaultUrl() {
        return null;
    }
    public <T> T getDialogCancelText() {
        return null;
    }
    public <T> T getDialogConfirmText() {
        return null;
    }
    public <T> T getDialogMessage() {
        return null;
    }
    public <T> T getDialogTitle() {
        return null;
    }
    public int getExpireSeconds() {
        return 0;
    }
    public int getFeedbackSwitch() {
        return 0;
    }
    public <T> T getMaxCount() {
        return null;
    }
    public int getMessageDelay() {
        return 0;
    }
    public <T> T getNativeCacheLimit() {
        return null;
    }
    public int getRequestTimeSeconds() {
        return 0;
    }
    public <T> T getTimeout() {
        return null;
    }
    public static <T> T getUrlSuffix(android.content.Context a0, java.lang.String a1) {
        return null;
    }
    public int getValidDurationSeconds() {
        return 0;
    }
    public <T> T getVideoCacheLimit() {
        return null;
    }
    public <T> T isExtendedReportEnabled() {
        return null;
    }
    public boolean isSendLastUrlEnabled() {
        return false;
    }
    public static AdConfig parse(java.lang.String a0) {
        return null;
    }
    public void prepare() {
    }
    public void setAnalyticsHost(java.lang.String a0) {
    }
    public void setApiHost(java.lang.String a0) {
    }
    public void setKey(java.lang.String a0) {
    }
    public void setRetryLimit(int a0) {
    }
    public void setSettingHost(java.lang.String a0) {
    }
    public void setTimeoutValue(int a0) {
    }
    public void setTrackHost(java.lang.String a0) {
    }
    public boolean shouldSendUrl() {
        return false;
    }
    public <T> T shouldUseHeaders() {
        return null;
    }
}
