// Stand-in for the Pangle SDK's ad model (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

import com.bykv.vk.openvk.component.video.api.config.VideoInfo;
import com.bykv.vk.openvk.component.video.api.config.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.ugen.model.TemplateModel;
import java.util.List;
import org.json.JSONObject;

public class AdModel {
    public Object getExtraInfo() {
        return null;
    }

    public int getRetryCount() {
        return 0;
    }

    public int getInteractionType() {
        return 0;
    }

    public Object getRenderData() {
        return null;
    }

    public static boolean isVideoAd(AdModel p0) {
        return false;
    }

    public boolean isTemplateStyle() {
        return false;
    }

    public int getProgressPercent() {
        return 0;
    }

    public static boolean isLandingPageStyle(Object p0) {
        return false;
    }

    public boolean isCompactStyle() {
        return false;
    }

    public Object getAdId() {
        return null;
    }

    public static boolean isLandingPageStyle(AdModel p0) {
        return false;
    }

    public AdModel.AppInfo getAppInfo() {
        return null;
    }

    public AdModel.Icon getIcon() {
        return null;
    }

    public String getLogExtra() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public boolean isPlayableLoadingEnabled() {
        return false;
    }

    public int getRewardDuration() {
        return 0;
    }

    public CharSequence getAppScheme() {
        return null;
    }

    public DeepLinkInfo getDeepLinkInfo() {
        return null;
    }

    public Object getCreativeId() {
        return null;
    }

    public TemplateModel getTemplateModel() {
        return null;
    }

    public TemplateModel getEndCardModel() {
        return null;
    }

    public static VideoPlayConfig createPlayConfig(String p0, AdModel p1) {
        return null;
    }

    public Object getLocalVideoPath() {
        return null;
    }

    public Object getVideoUrl() {
        return null;
    }

    public String getStatsTag() {
        return null;
    }

    public String getStatsValue() {
        return null;
    }

    public static AdModel create() {
        return null;
    }

    public void parse(JSONObject p0) {
    }

    public void setTag(String p0) {
    }

    public AdMeta getMeta() {
        return null;
    }

    public static long parseCacheExpiry(String p0) {
        return 0L;
    }

    public static int parseRetryCount(String p0) {
        return 0;
    }

    public com.bykv.vk.openvk.component.video.api.config.VideoInfo getVideoInfo() {
        return null;
    }

    public int getCacheDirKey() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    public int getTrackMode() {
        return 0;
    }

    public boolean isTracked() {
        return false;
    }

    public int getAppOpenSwitch() {
        return 0;
    }

    public void setOpened(boolean p0) {
    }

    public Object getFallbackInfo() {
        return null;
    }

    public AdModel.OpenUrlInfo getOpenUrlInfo() {
        return null;
    }

    public Listener getListener() {
        return null;
    }

    public int getDeepLinkReportType() {
        return 0;
    }

    public boolean isDeepLinkOpened() {
        return false;
    }

    public int getOpenType() {
        return 0;
    }

    public AdModel.DeepLink getDeepLink() {
        return null;
    }

    public int getDepth() {
        return 0;
    }

    public JSONObject getExtraJson() {
        return null;
    }

    public String getTagUrl() {
        return null;
    }

    public Object getOpenTarget() {
        return null;
    }

    public int getEndCardType() {
        return 0;
    }

    public boolean isDislikeEnabled() {
        return false;
    }

    public boolean isRewardByDuration() {
        return false;
    }

    public boolean isSkipAllowed() {
        return false;
    }

    public boolean isVideoStyle() {
        return false;
    }

    public int getOrientation() {
        return 0;
    }

    public int getImageMode() {
        return 0;
    }

    public List<ImageInfo> getImageList() {
        return null;
    }

    public static class AppInfo {
        public String getAppName() {
            return null;
        }

        public double getScore() {
            return 0d;
        }

        public int getCommentCount() {
            return 0;
        }

        public String getPackageName() {
            return null;
        }

        public String getDownloadUrl() {
            return null;
        }
    }

    public static class DeepLink {
        public String getUrl() {
            return null;
        }
    }

    public static class Icon {
        public String getImageUrl() {
            return null;
        }
    }

    public static class OpenUrlInfo {
        public String getUrl() {
            return null;
        }

        public Object toJson() {
            return null;
        }
    }
}
