/*
 * Holds the state of one reward ad unit as it moves from request to display: its campaigns, offer
 * targets with their video, image and template resources, template location, counters and
 * timestamps. Request code fills it through setters. getRenderer then lazily builds a template
 * resource from the template URL, choosing a local or a remote kind. isReady and isShowable read
 * that renderer together with each offer's resources. isShowable also needs the isExpired check
 * and no consumed offer. The fields are plain mutable values with no locking.
 */
package com.mbridge.msdk.newreward.function.core.entity;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.newreward.function.core.resource.LocalTemplateResource;
import com.mbridge.msdk.newreward.function.core.resource.MaterialResource;
import com.mbridge.msdk.newreward.function.core.resource.RemoteTemplateResource;
import com.mbridge.msdk.newreward.function.core.resource.VideoResource;
import com.mbridge.msdk.newreward.function.util.RewardUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RewardUnitConfig {
    /**
     * The getter returns this same list object, so changes made through it show up here.
     */
    private List<CampaignEx> campaigns;
    /**
     * getRenderer builds this on demand and then keeps it. isReady and isShowable read the field
     * directly, so a renderer not yet built counts as available there.
     */
    private MaterialResource<?> renderer;

    private int templateType;
    private int templateVersion;
    private String templateUrl;
    /**
     * isReady and isShowable check these offer targets one by one; a null or empty list makes both
     * return false.
     */
    private List<OfferTarget> adInfos;

    private int adType;
    private String userId;
    private String slotId;
    private String unitId;
    private String requestId;
    private String placementId;
    private String sessionId;
    private Context context;

    private Map<String, Object> extras;

    private int maxRetry;
    private int retryCount = 0;
    private int failCount;
    private int showCount;

    private int pageCount;
    private int position;
    private int priority;

    private long fetchTime;
    private long loadedTime;
    private long expireTime;
    /**
     * This default of 30000 stays until setTimeout replaces it.
     */
    private long timeout = 30000L;
    private long requestTime;

    private boolean locked = false;
    private boolean hasCache;

    private double score;

    private String title;
    private String appId;
    private String imageUrl;
    private String description;

    private JSONObject settings;

    private String format;
    /**
     * Width and height each start at 60000 until setWidth or setHeight overrides them.
     */
    private int width = 60000;
    private int height = 60000;

    /**
     * Only adType, format, slotId and sessionId are set here; every other field keeps its default
     * until a setter runs.
     */
    public RewardUnitConfig(int adType, String format, String slotId, String sessionId) {
        this.adType = adType;
        this.format = format;
        this.slotId = slotId;
        this.sessionId = sessionId;
    }

    // true while the expire time still lies in the future
    public final boolean isExpired() {
        // The check is against the wall clock, so an unset expireTime of 0 gives false here, and
        // isShowable then fails.
        return this.expireTime > System.currentTimeMillis();
    }

    public final String getTemplateUrl() {
        return this.templateUrl;
    }

    public final int getTemplateVersion() {
        return this.templateVersion;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final List<CampaignEx> getCampaigns() {
        return this.campaigns;
    }

    public final int getPageCount() {
        // A pageCount of zero or below is reported as 1, so callers never see less than one page;
        // for example 0 gives 1 and 3 gives 3.
        return this.pageCount <= 0 ? 1 : this.pageCount;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final Map<String, Object> getExtras() {
        // The map is created on first access and then reused, so entries put into it persist and
        // this never returns null.
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }

        return this.extras;
    }

    public final long getLoadedTime() {
        return this.loadedTime;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final int getShowCount() {
        return this.showCount;
    }

    public final void setScore(double score) {
        this.score = score;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setAdInfos(List<OfferTarget> adInfos) {
        this.adInfos = adInfos;
    }

    public final void setSettings(JSONObject settings) {
        this.settings = settings;
    }

    public final void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public final int getFailCount() {
        return this.failCount;
    }

    public final void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setCampaigns(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public final void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final String getSlotId() {
        return this.slotId;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setTemplateVersion(int templateVersion) {
        this.templateVersion = templateVersion;
    }

    public final void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public final boolean isHasCache() {
        return this.hasCache;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public final int getMaxRetry() {
        return this.maxRetry;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final long getFetchTime() {
        return this.fetchTime;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final double getScore() {
        return this.score;
    }

    public final int getPosition() {
        return this.position;
    }

    public final List<OfferTarget> getAdInfos() {
        return this.adInfos;
    }

    public final JSONObject getSettings() {
        return this.settings;
    }

    /**
     * Returns the cached renderer if one exists. With a null or empty templateUrl it returns null
     * and caches nothing, so a later call can build a renderer once a URL is set. Once built, the
     * renderer stays even if templateUrl changes.
     */
    public final MaterialResource<?> getRenderer() {
        MaterialResource<?> renderer = this.renderer;
        if (renderer != null) {
            return renderer;
        } else {
            String templateUrl = this.templateUrl;
            if (TextUtils.isEmpty(templateUrl)) {
                return null;
            } else {
                if (this.renderer == null) {
                    // RewardUtils.isResourceValid picks the kind: true gives a
                    // LocalTemplateResource, false gives a RemoteTemplateResource. Both receive
                    // this config.
                    if (RewardUtils.isResourceValid(templateUrl)) {
                        this.renderer = new LocalTemplateResource(this, null);
                    } else {
                        this.renderer = new RemoteTemplateResource(this, null);
                    }
                }

                return this.renderer;
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Needs every present resource of every offer to be loaded. A resource that is null counts as
     * loaded, and so does a renderer field that is still null.
     */
    public final boolean isReady() {
        MaterialResource renderer = this.renderer;
        // This is 0 only when a renderer exists but isLoaded returns false.
        int rendererAvailability = renderer != null && !renderer.isLoaded() ? 0 : 1;
        if (rendererAvailability == 0) {
            return false;
        } else if (this.adInfos != null && !this.adInfos.isEmpty()) {
            int offerCount = this.adInfos.size();
            int availableMaterials = 0;

            for (OfferTarget entry : this.adInfos) {
                VideoResource video = entry.getVideoResource();
                int videoAvailability = video != null && !video.isLoaded() ? 0 : 1;
                MaterialResource image = entry.getImageResource();
                int imageAvailability = image != null && !image.isLoaded() ? 0 : 1;
                MaterialResource tpl = entry.getTemplateResource();
                int tplAvailability = tpl != null && !tpl.isLoaded() ? 0 : 1;

                // An offer counts only when all three checks pass. For example, three offers where
                // one has an unloaded video give 2, which is not 3, so the result is false.
                if (videoAvailability != 0 && imageAvailability != 0 && tplAvailability != 0) {
                    ++availableMaterials;
                }
            }

            return availableMaterials == offerCount;
        } else {
            return false;
        }
    }

    /**
     * Needs all four: isExpired true, isReady true, every present resource of every offer usable
     * (isUsable rather than isLoaded), and no offer consumed.
     */
    public final boolean isShowable() {
        boolean expired = this.isExpired();
        boolean ready = this.isReady();
        MaterialResource renderer = this.renderer;
        int rendererAvailability = renderer != null && !renderer.isLoaded() ? 0 : 1;
        // rendererAvailability is reused three times: first as the renderer flag, then as the
        // offer count, then as the final 0/1 flag for the isUsable pass.
        if (rendererAvailability != 0 && this.adInfos != null && !this.adInfos.isEmpty()) {
            rendererAvailability = this.adInfos.size();
            int availableMaterials = 0;

            for (OfferTarget entry : this.adInfos) {
                VideoResource video = entry.getVideoResource();
                int videoAvailability = video != null && !video.isUsable() ? 0 : 1;
                MaterialResource image = entry.getImageResource();
                int imageAvailability = image != null && !image.isUsable() ? 0 : 1;
                MaterialResource tpl = entry.getTemplateResource();
                int tplAvailability = tpl != null && !tpl.isUsable() ? 0 : 1;

                if (videoAvailability != 0 && imageAvailability != 0 && tplAvailability != 0) {
                    ++availableMaterials;
                }
            }

            // For example, two offers that are both usable give 2 == 2 and a flag of 1; one
            // unusable image gives 1 != 2 and a flag of 0.
            rendererAvailability = availableMaterials == rendererAvailability ? 1 : 0;
        } else {
            rendererAvailability = 0;
        }

        int availableOffers;
        if (this.adInfos != null && !this.adInfos.isEmpty()) {
            int offerCount = this.adInfos.size();
            int unconsumedOffers = 0;

            for (OfferTarget entry : this.adInfos) {
                if (!entry.isConsumed()) {
                    ++unconsumedOffers;
                }
            }

            // A single consumed offer, out of any number, sets this to 0 and makes isShowable
            // return false.
            availableOffers = unconsumedOffers == offerCount ? 1 : 0;
        } else {
            availableOffers = 0;
        }

        return expired && ready && rendererAvailability != 0 && availableOffers != 0;
    }
}
