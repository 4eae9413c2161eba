// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class AdInfo2<T0> {
    public String getAlternateImageUrl(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public java.lang.String getAppUrl() {
        return null;
    }
    public java.lang.String getButtonText() {
        return null;
    }
    public java.lang.String getClickUrl() {
        return null;
    }
    public com.anythink.core.common.cache2.BaseConfig getConfig() {
        return null;
    }
    public java.lang.String getDeeplinkUrl() {
        return null;
    }
    public java.lang.String getDescription() {
        return null;
    }
    public java.lang.String getDownloadUrl() {
        return null;
    }
    public String getErrorMessage() {
        return null;
    }
    public String getFirmId() {
        return null;
    }
    public java.util.List<String> getHtmlUrls(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public java.lang.String getId() {
        return null;
    }
    public int getImageHeight() {
        return 0;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public int getImageWidth() {
        return 0;
    }
    public java.util.List<String> getMaterialUrls(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public String getOfferId() {
        return null;
    }
    public int getOfferType() {
        return 0;
    }
    public java.lang.String getPackageName() {
        return null;
    }
    public String getPlacementId() {
        return null;
    }
    public String getRequestId() {
        return null;
    }
    public String getSourceId() {
        return null;
    }
    public int getStatus() {
        return 0;
    }
    public java.lang.String getStoreUrl() {
        return null;
    }
    public java.lang.String getTitle() {
        return null;
    }
    public java.lang.String getTrackingUrl() {
        return null;
    }
    public java.lang.String getUrlFor(java.lang.Object a0) {
        return null;
    }
    public int getVideoHeight() {
        return 0;
    }
    public <T> T getVideoUrl() {
        return null;
    }
    public int getVideoWidth() {
        return 0;
    }
    public boolean isClickable() {
        return false;
    }
    public boolean isEndCardReady() {
        return false;
    }
    public boolean isInvalid() {
        return false;
    }
    public boolean isMraid() {
        return false;
    }
    public boolean isVideoOffer() {
        return false;
    }
    public boolean isVideoUrl(java.lang.String a0) {
        return false;
    }
    public void setFlagB(java.lang.Object a0) {
    }
    public void setFlagC(java.lang.Object a0) {
    }
    public void setImageHeight(int a0) {
    }
    public void setImageWidth(int a0) {
    }
    public void setSlotMode(java.lang.Object a0) {
    }
    public void setSlotType(java.lang.Object a0) {
    }
    public void setVideoDuration(long a0) {
    }
    public void setVideoHeight(int a0) {
    }
    public void setVideoWidth(int a0) {
    }
    public int getTemplate() {
        return 0;
    }
}
