// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class CampaignEx implements java.io.Serializable {
    public static <T> T campaignToJsonObject(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
        return null;
    }
    public static <T> T campaignToJsonObject(com.mbridge.msdk.foundation.entity.CampaignEx a0, boolean a1, boolean a2) {
        return null;
    }
    public AabEntity getAabEntity() {
        return null;
    }
    public java.lang.String getAdHtml() {
        return null;
    }
    public int getAdSpaceT() {
        return 0;
    }
    public int getAdType() {
        return 0;
    }
    public java.util.List<String> getAdUrlList() {
        return null;
    }
    public <T> T getAdZip() {
        return null;
    }
    public <T> T getAdvImpList() {
        return null;
    }
    public java.lang.String getBannerHtml() {
        return null;
    }
    public java.lang.String getBannerUrl() {
        return null;
    }
    public <T> T getBidToken() {
        return null;
    }
    public <T> T getCMPTEntryUrl() {
        return null;
    }
    public String getCampaignUnitId() {
        return null;
    }
    public int getCbd() {
        return 0;
    }
    public <T> T getCbt() {
        return null;
    }
    public int getClickTempSource() {
        return 0;
    }
    public <T> T getClickType() {
        return null;
    }
    public <T> T getClickURL() {
        return null;
    }
    public int getCreativeId() {
        return 0;
    }
    public <T> T getCurrentLocalRid() {
        return null;
    }
    public int getDynamicTempCode() {
        return 0;
    }
    public int getEcCrtvId() {
        return 0;
    }
    public long getEcTemplateId() {
        return 0L;
    }
    public <T> T getEcppv() {
        return null;
    }
    public <T> T getEncryptPrice() {
        return null;
    }
    public <T> T getExpIds() {
        return null;
    }
    public java.lang.String getExt_data() {
        return null;
    }
    public int getFac() {
        return 0;
    }
    public <T> T getFca() {
        return null;
    }
    public <T> T getFcb() {
        return null;
    }
    public <T> T getFilterCallBackState() {
        return null;
    }
    public int getFlb() {
        return 0;
    }
    public java.lang.String getGifUrl() {
        return null;
    }
    public java.lang.String getHost() {
        return null;
    }
    public java.lang.String getId() {
        return null;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public String getImpressionURL() {
        return null;
    }
    public int getLoadTimeoutState() {
        return 0;
    }
    public <T> T getLocalRequestId() {
        return null;
    }
    public <T> T getMaitve() {
        return null;
    }
    public <T> T getMaitve_src() {
        return null;
    }
    public <T> T getMof_template_url() {
        return null;
    }
    public int getMof_tplid() {
        return 0;
    }
    public <T> T getNLRid() {
        return null;
    }
    public <T> T getNRid() {
        return null;
    }
    public com.mbridge.msdk.foundation.entity.NativeVideoTracking getNativeVideoTracking() {
        return null;
    }
    public <T> T getNoticeUrl() {
        return null;
    }
    public <T> T getNscpt() {
        return null;
    }
    public int getOfferType() {
        return 0;
    }
    public <T> T getOmid() {
        return null;
    }
    public String getOnlyImpressionURL() {
        return null;
    }
    public <T> T getPackageName() {
        return null;
    }
    public int getPlayable_ads_without_video() {
        return 0;
    }
    public int getPlct() {
        return 0;
    }
    public int getPlctb() {
        return 0;
    }
    public <T> T getPv_urls() {
        return null;
    }
    public int getReadyState() {
        return 0;
    }
    public <T> T getReasond() {
        return null;
    }
    public String getReq_ext_data() {
        return null;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public <T> T getRequestIdNotice() {
        return null;
    }
    public com.mbridge.msdk.foundation.entity.CampaignEx.RewardTemplateMode getRewardTemplateMode() {
        return null;
    }
    public <T> T getRtinsType() {
        return null;
    }
    public <T> T getShowIndex() {
        return null;
    }
    public <T> T getShowType() {
        return null;
    }
    public int getSpareOfferFlag() {
        return 0;
    }
    public long getTimestamp() {
        return 0L;
    }
    public int getTokenRule() {
        return 0;
    }
    public int getTpOffer() {
        return 0;
    }
    public int getTriggerClickSource() {
        return 0;
    }
    public int getTyped() {
        return 0;
    }
    public int getVcn() {
        return 0;
    }
    public int getVidCrtvId() {
        return 0;
    }
    public java.lang.String getVideoUrlEncode() {
        return null;
    }
    public int getVideo_end_type() {
        return 0;
    }
    public int getVideoCompleteTime() {
        return 0;
    }
    public java.lang.String getendcard_url() {
        return null;
    }
    public boolean isActiveOm() {
        return false;
    }
    public boolean isBidCampaign() {
        return false;
    }
    public boolean isDynamicView() {
        return false;
    }
    public boolean isECTemplateRenderSucc() {
        return false;
    }
    public boolean isHasMBTplMark() {
        return false;
    }
    public boolean isMraid() {
        return false;
    }
    public <T> T isReady() {
        return null;
    }
    public boolean isReport() {
        return false;
    }
    public <T> T isSpareOffer(long a0, long a1) {
        return null;
    }
    public boolean isTemplateRenderSucc() {
        return false;
    }
    public static <T> T object2TrackingStr(com.mbridge.msdk.foundation.entity.NativeVideoTracking a0) {
        return null;
    }
    public static <T> T object2TrackingStr(com.mbridge.msdk.foundation.entity.j a0) {
        return null;
    }
    public static <T> T parseCampaignWithBackData(org.json.JSONObject a0) {
        return null;
    }
    public static <T> T parseCamplistToJson(java.util.List a0) {
        return null;
    }
    public void setAdHtml(java.lang.String a0) {
    }
    public void setAdvImp(java.lang.String a0) {
    }
    public void setAdvImp(java.util.List a0) {
    }
    public <T> T setBannerHtml(java.lang.String a0) {
        return null;
    }
    public <T> T setBannerUrl(java.lang.String a0) {
        return null;
    }
    public void setCampaignUnitId(java.lang.String a0) {
    }
    public void setCbt(int a0) {
    }
    public void setClickTempSource(int a0) {
    }
    public void setClickURL(java.lang.String a0) {
    }
    public <T> T setHasMBTplMark(boolean a0) {
        return null;
    }
    public void setImpressionURL(java.lang.String a0) {
    }
    public void setIsMraid(boolean a0) {
    }
    public void setLocalRequestId(java.lang.String a0) {
    }
    public void setMraid(java.lang.String a0) {
    }
    public void setNLRid(java.lang.String a0) {
    }
    public void setNRid(java.lang.String a0) {
    }
    public void setNativeVideoTracking(com.mbridge.msdk.foundation.entity.NativeVideoTracking a0) {
    }
    public void setNativeVideoTracking(com.mbridge.msdk.foundation.entity.j a0) {
    }
    public void setNativeVideoTrackingString(java.lang.Object a0) {
    }
    public void setNoticeUrl(java.lang.String a0) {
    }
    public void setOnlyImpressionURL(java.lang.String a0) {
    }
    public void setPv_urls(java.util.List a0) {
    }
    public void setReadyState(int a0) {
    }
    public void setReasond(java.lang.String a0) {
    }
    public void setReport(boolean a0) {
    }
    public void setRtinsType(int a0) {
    }
    public void setSpareOfferFlag(int a0) {
    }
    public void setTriggerClickSource(int a0) {
    }
    public void setTyped(int a0) {
    }
    public static class AabEntity {
        public int h3c;
    }
    public static class RewardTemplateMode {
        public int f() {
            return 0;
        }
        public <T> T e() {
            return null;
        }
        public <T> T getOrientation() {
            return null;
        }
        public int getTemplateId() {
            return 0;
        }
        public <T> T getTemplateType() {
            return null;
        }
        public <T> T getTemplateUrl() {
            return null;
        }
        public java.lang.String getUrl() {
            return null;
        }
    }
}
