// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.model;

public class Campaign2 implements java.io.Serializable {
    public java.lang.String description;
    public <T> T decrypt(java.lang.String a0) {
        return null;
    }
    public static <T> T fromJson(java.lang.Object a0) {
        return null;
    }
    public static <T> T generateLocalId() {
        return null;
    }
    public static <T> T generateLocalRequestId() {
        return null;
    }
    public <T> T getActionText() {
        return null;
    }
    public <T> T getAdChannelType() {
        return null;
    }
    public AdConfigInfo getAdConfig() {
        return null;
    }
    public java.lang.String getAdId() {
        return null;
    }
    public int getAdType() {
        return 0;
    }
    public int getAddHeadersFlag() {
        return 0;
    }
    public java.lang.String getAlternateH5Url() {
        return null;
    }
    public <T> T getAppDetail() {
        return null;
    }
    public <T> T getAppPackage() {
        return null;
    }
    public <T> T getBidToken() {
        return null;
    }
    public int getBidUaFlag() {
        return 0;
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public <T> T getCacheUrl() {
        return null;
    }
    public java.lang.String getCampaignId() {
        return null;
    }
    public int getCheckChannelFlag() {
        return 0;
    }
    public java.lang.String getClickUrl() {
        return null;
    }
    public <T> T getCloseUrl() {
        return null;
    }
    public <T> T getCount() {
        return null;
    }
    public <T> T getCreativeCode() {
        return null;
    }
    public java.lang.String getCreativeId() {
        return null;
    }
    public int getCreativeType() {
        return 0;
    }
    public <T> T getCtaText() {
        return null;
    }
    public <T> T getDataSource() {
        return null;
    }
    public <T> T getDefaultMessage() {
        return null;
    }
    public DisplayInfo getDisplayInfo() {
        return null;
    }
    public <T> T getEndCardUrl() {
        return null;
    }
    public Extension getExtension() {
        return null;
    }
    public java.lang.String getExtraData() {
        return null;
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public java.lang.String getExtraReportInfo() {
        return null;
    }
    public <T> T getExtraUrl() {
        return null;
    }
    public <T> T getExtraValue() {
        return null;
    }
    public java.lang.String getFileUrl() {
        return null;
    }
    public java.util.List<java.lang.Integer> getFilterTypes() {
        return null;
    }
    public int getFlag() {
        return 0;
    }
    public <T> T getFlagB() {
        return null;
    }
    public <T> T getFlagC() {
        return null;
    }
    public <T> T getFullScreenUrl() {
        return null;
    }
    public <T> T getH5Url() {
        return null;
    }
    public java.lang.String getHtmlUrl() {
        return null;
    }
    public java.lang.String getIconUrl() {
        return null;
    }
    public java.lang.String getId() {
        return null;
    }
    public java.util.List<java.lang.Integer> getIgnoredErrorTypes() {
        return null;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public java.lang.String getImpressionUrl() {
        return null;
    }
    public java.lang.String getInlineContent() {
        return null;
    }
    public int getIntervalSeconds() {
        return 0;
    }
    public java.lang.String getKey() {
        return null;
    }
    public <T> T getLandingUrl() {
        return null;
    }
    public <T> T getLayoutStyle() {
        return null;
    }
    public int getLinkType() {
        return 0;
    }
    public java.lang.String getLogoUrl() {
        return null;
    }
    public <T> T getMacroMap() {
        return null;
    }
    public <T> T getMessage() {
        return null;
    }
    public <T> T getNumberRating() {
        return null;
    }
    public java.lang.String getOfferId() {
        return null;
    }
    public <T> T getOfferType() {
        return null;
    }
    public java.lang.String getOriginKey() {
        return null;
    }
    public <T> T getOriginalPreRenderString() {
        return null;
    }
    public java.lang.String getPackageName() {
        return null;
    }
    public java.lang.String getPageUrl() {
        return null;
    }
    public int getPlatformType() {
        return 0;
    }
    public <T> T getPlayUrl() {
        return null;
    }
    public <T> T getPreRenderString() {
        return null;
    }
    public <T> T getPriceCode() {
        return null;
    }
    public <T> T getRating() {
        return null;
    }
    public int getReadyTrackUaFlag() {
        return 0;
    }
    public <T> T getRecordId() {
        return null;
    }
    public <T> T getRecordTag() {
        return null;
    }
    public java.lang.String getReportParam() {
        return null;
    }
    public java.lang.String getReportUnitId() {
        return null;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public <T> T getRequestIdNotice() {
        return null;
    }
    public java.lang.String getResourceUrl() {
        return null;
    }
    public CampaignTemplate getRewardTemplate() {
        return null;
    }
    public java.lang.String getSecondaryImageUrl() {
        return null;
    }
    public <T> T getShowUrl() {
        return null;
    }
    public <T> T getSlotMode() {
        return null;
    }
    public <T> T getSlotType() {
        return null;
    }
    public <T> T getSocketPort() {
        return null;
    }
    public <T> T getStartTime() {
        return null;
    }
    public CampaignTemplate getTemplate() {
        return null;
    }
    public <T> T getTemplateId() {
        return null;
    }
    public <T> T getTemplateInfo() {
        return null;
    }
    public int getTemplateType() {
        return 0;
    }
    public <T> T getTemplateUrl() {
        return null;
    }
    public <T> T getTimestamp() {
        return null;
    }
    public <T> T getTitle() {
        return null;
    }
    public java.lang.String getTrackingId() {
        return null;
    }
    public TrackingInfo getTrackingInfo() {
        return null;
    }
    public java.lang.String getTrackingKey() {
        return null;
    }
    public <T> T getTrackingUrls() {
        return null;
    }
    public int getType() {
        return 0;
    }
    public <T> T getUniqueKey() {
        return null;
    }
    public java.lang.String getUnitId() {
        return null;
    }
    public <T> T getUrl() {
        return null;
    }
    public <T> T getUserCount() {
        return null;
    }
    public VideoInfo getVideoInfo() {
        return null;
    }
    public <T> T getVideoKey() {
        return null;
    }
    public java.lang.String getVideoUrl() {
        return null;
    }
    public <T> T getViewability() {
        return null;
    }
    public boolean isBidCampaign() {
        return false;
    }
    public boolean isBidding() {
        return false;
    }
    public boolean isDeferredReport() {
        return false;
    }
    public boolean isExpired() {
        return false;
    }
    public boolean isExpired(long a0, long a1) {
        return false;
    }
    public boolean isForceCallback() {
        return false;
    }
    public boolean isH5Campaign() {
        return false;
    }
    public boolean isH5Skipped() {
        return false;
    }
    public boolean isImageOnly() {
        return false;
    }
    public boolean isNativeMode() {
        return false;
    }
    public boolean isPlayable() {
        return false;
    }
    public boolean isReadyStateRequired() {
        return false;
    }
    public boolean isReportAllowed() {
        return false;
    }
    public boolean isRotateEnabled() {
        return false;
    }
    public boolean isShown() {
        return false;
    }
    public boolean isWaitForReady() {
        return false;
    }
    public boolean isWebOffer() {
        return false;
    }
    public void markReady() {
    }
    public void markShown() {
    }
    public void onShowCheck() {
    }
    public static <T> T parse(org.json.JSONObject a0) {
        return null;
    }
    public static <T> T parseCampaign(org.json.JSONObject a0) {
        return null;
    }
    public void prepareShow() {
    }
    public void resetState() {
    }
    public void setBasePreRenderString(java.lang.Object a0) {
    }
    public <T> T setBaseResourceUrl(java.lang.Object a0) {
        return null;
    }
    public void setCacheFlag(int a0) {
    }
    public void setCachedHtmlPath(java.lang.String a0) {
    }
    public void setCachedPath(java.lang.String a0) {
    }
    public void setClickUrl(java.lang.String a0) {
    }
    public void setCloseUrl(java.lang.String a0) {
    }
    public void setCompactLabel(java.lang.String a0) {
    }
    public void setCompactText(java.lang.String a0) {
    }
    public <T> T setContentFilePath(java.lang.String a0) {
        return null;
    }
    public void setEndCardMode(boolean a0) {
    }
    public void setExpiredFlag(int a0) {
    }
    public void setExpiredState(int a0) {
    }
    public void setH5Mode(boolean a0) {
    }
    public void setIndex(int a0) {
    }
    public void setInstallState(int a0) {
    }
    public void setLocalPath(java.lang.String a0) {
    }
    public void setNativeMode(boolean a0) {
    }
    public void setPackageState(int a0) {
    }
    public void setPageUrl(java.lang.String a0) {
    }
    public void setPlayUrl(java.lang.String a0) {
    }
    public void setPreRenderString(java.lang.String a0) {
    }
    public void setPrimaryText(java.lang.String a0) {
    }
    public void setRawJson(java.lang.String a0) {
    }
    public void setSecondaryText(java.lang.String a0) {
    }
    public void setShown(boolean a0) {
    }
    public <T> T setTemplateFlag(boolean a0) {
        return null;
    }
    public void setTemplateUrl(java.lang.String a0) {
    }
    public void setTimestamp(long a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
    public void setUseH5(boolean a0) {
    }
    public void setUseNative(boolean a0) {
    }
    public void setVideoMode(boolean a0) {
    }
    public static <T> T toJson(com.anythink.expressad.foundation.model.Campaign2 a0) {
        return null;
    }
    public static <T> T toJsonObject(com.anythink.expressad.foundation.model.Campaign2 a0) {
        return null;
    }
    public static class CampaignTemplate {
        public java.lang.String getContent() {
            return null;
        }
        public java.util.List<TemplateItem> getItems() {
            return null;
        }
        public java.lang.String getPrimaryUrl() {
            return null;
        }
        public java.lang.String getSecondaryUrl() {
            return null;
        }
        public java.lang.String getTemplateUrl() {
            return null;
        }
        public java.lang.String getUrl() {
            return null;
        }
        public int getOrientation() {
            return 0;
        }
        public int getBindingType() {
            return 0;
        }
        public void setContent(java.lang.String a0) {
        }
        public static class TemplateItem {
            public java.util.List<java.lang.String> urls;
        }
    }
    public static class AdConfigInfo {
        public int orientation;
        public int UNDER_MY_CONTROL;
    }
    public static class ExtraInfo {
        public <T> T getText() {
            return null;
        }
    }
    public static class DisplayInfo {
        public int orientation;
    }
    public static class VideoInfo {
        public java.lang.String getVideoUrl() {
            return null;
        }
    }
    public static class Extension {
        public void setValue(java.lang.String a0) {
        }
    }
    public static class TrackingInfo {
        public java.lang.String getReportUrl() {
            return null;
        }
    }
}
