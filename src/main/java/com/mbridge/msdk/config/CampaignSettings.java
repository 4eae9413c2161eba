/*
 * Holds per-unit ad settings read from a JSONObject and turns them back into JSON or a short log
 * string. fromJson is the entry point: it starts from the constructor's defaults, overwrites each
 * field from keys produced by ReflectHelper.decodeString, and also stores the config string in
 * BaseController.sharedCache under the unit id. toJson writes most fields back under keys from the
 * same decoder. toString builds a summary through the AnalyticsApi and LogReporter helpers.
 * Instances are plain mutable holders with no synchronization, so callers that share one across
 * threads must coordinate access themselves.
 */
package com.mbridge.msdk.config;

import log.AnalyticsApi;
import text.LogReporter;

import com.mbridge.msdk.foundation.controller.BaseController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class CampaignSettings {

    private int priority;

    private String unitId;

    /**
     * Starts as the empty string, and fromJson also falls back to empty when the key is absent, so
     * it is non-null after parsing unless setRawConfig is given null.
     */
    private String rawConfig;

    /**
     * Left null, not empty, when the JSON array is missing or has no elements; toString and toJson
     * check for both null and empty before reading it.
     */
    private List<Integer> allowedTypes;

    private List<Integer> blockedTypes;

    private int templateId;

    private int orientation;

    private int layout;

    private int adType;

    private int fillType;

    private int loadMode;

    private int timeoutMs;

    /**
     * Parsed with optLong and no fallback, so a missing key yields 0.
     */
    private long expiresAt;

    /**
     * The constructor sets 1, but fromJson reads this with no fallback, so a parsed object whose
     * JSON lacks the key ends with 0.
     */
    private int displayMode;

    private long timeout;

    private int loadType;

    private int policy;

    /**
     * Returned by getSettingId; optString gives the empty string when the key is absent.
     */
    private String sign;

    private long longTtl;

    private long shortTtl;

    private int maxCache;

    private int showType;

    private int maxLoad;

    private int autoLoad;

    /**
     * Returned by getName.
     */
    private String placement;

    private int reqInterval;

    private int reloadSeconds;

    private int cacheSize;

    private int sortOrder;

    private int sessionCount;

    private int adSource;

    /**
     * Initialized to empty so getConfigJson does not return null before parsing; fromJson also
     * pushes the parsed value into BaseController.sharedCache.
     */
    private String configJson = "";

    private int refreshMinutes;

    private int maxAds;

    /**
     * Holds 0 on a fresh instance but falls back to -1 in fromJson, the only negative fallback
     * among the parsed fields.
     */
    private int closeAfter;

    private int retryLimit;

    private int rewardType;

    private String userId;

    private String extraInfo;

    private String extraData;

    /**
     * These defaults remain when fromJson is not used or fails part-way. Each one equals the
     * fallback fromJson passes for the same field, such as 100 for maxCache and 5000 for
     * timeoutMs, except displayMode, which fromJson reads with no fallback.
     */
    public CampaignSettings() {
        this.fillType = 0;
        this.maxCache = 100;
        this.reqInterval = 60;
        this.timeoutMs = 5000;
        this.adSource = 1;
        this.rawConfig = "";
        this.displayMode = 1;
        this.userId = "";
        this.extraData = "";
        this.refreshMinutes = 30;
        this.loadMode = 1;
        this.maxAds = 10;
        this.reloadSeconds = 60;
    }

    /**
     * Returns null only for a null argument. An exception during parsing is printed and the partly
     * filled instance is still returned, so every field after the failing step keeps its
     * constructor default.
     */
    public static CampaignSettings fromJson(JSONObject json) {
        CampaignSettings config = null;
        if (json != null) {
            try {
                config = new CampaignSettings();
                // The unit id must be set before the next step, because the cache write reads the
                // unitId field as its key.
                config.setUnitId(json.optString(ReflectHelper.decodeString("")));
                String configJson = ((CampaignSettings) config).configJson = json.optString(ReflectHelper.decodeString(""));
                // Each parse that reaches this line records the config string in the shared cache
                // under the unit id, even if a later field fails to parse.
                BaseController.sharedCache.put(((CampaignSettings) config).unitId, configJson);
                ((CampaignSettings) config).userId = json.optString(ReflectHelper.decodeString(""));
                // A missing key, a non-array value or an empty array leaves allowedTypes null.
                // optInt turns an element that is not numeric into 0, so [3, "x"] becomes [3, 0].
                JSONArray allowed = json.optJSONArray(ReflectHelper.decodeString(""));
                if (allowed != null && allowed.length() > 0) {
                    ArrayList<Integer> allowedList = new ArrayList<>();
                    for (int index = 0; index < allowed.length(); index++) {
                        allowedList.add(allowed.optInt(index));
                    }

                    config.setAllowedTypes(allowedList);
                }

                // Same rules as the allowed list, applied to blockedTypes.
                JSONArray blocked = json.optJSONArray(ReflectHelper.decodeString(""));
                if (blocked != null && blocked.length() > 0) {
                    ArrayList<Integer> blockedList = new ArrayList<>();
                    for (int index = 0; index < blocked.length(); index++) {
                        blockedList.add(blocked.optInt(index));
                    }

                    config.setBlockedTypes(blockedList);
                }

                config.setTemplateId(json.optInt(ReflectHelper.decodeString("")));
                config.setOrientation(json.optInt(ReflectHelper.decodeString("")));
                config.setLayout(json.optInt(ReflectHelper.decodeString("")));
                // Keys read with optInt or optLong and no fallback give 0 when absent; those with
                // a fallback use it instead, for example loadMode 1, timeoutMs 5000, timeout 3600,
                // policy 2, longTtl 86400 and shortTtl 300.
                config.setAdType(json.optInt(ReflectHelper.decodeString("")));
                ((CampaignSettings) config).loadMode = json.optInt(ReflectHelper.decodeString(""), 1);
                ((CampaignSettings) config).timeoutMs = json.optInt(ReflectHelper.decodeString(""), 5000);
                ((CampaignSettings) config).expiresAt = json.optLong(ReflectHelper.decodeString(""));
                ((CampaignSettings) config).displayMode = json.optInt(ReflectHelper.decodeString(""));
                ((CampaignSettings) config).timeout = json.optLong(ReflectHelper.decodeString(""), 3600L);
                ((CampaignSettings) config).loadType = json.optInt(ReflectHelper.decodeString(""), 0);
                ((CampaignSettings) config).policy = json.optInt(ReflectHelper.decodeString(""), 2);
                ((CampaignSettings) config).sign = json.optString(ReflectHelper.decodeString(""));
                ((CampaignSettings) config).priority = json.optInt(ReflectHelper.decodeString(""));
                ((CampaignSettings) config).longTtl = json.optLong(ReflectHelper.decodeString(""), 86400L);
                ((CampaignSettings) config).shortTtl = json.optLong(ReflectHelper.decodeString(""), 300L);
                // From here on, each fallback matches the constructor's value wherever the
                // constructor sets one (maxCache 100, fillType 0, refreshMinutes 30, reqInterval
                // 60, adSource 1, maxAds 10, reloadSeconds 60). showType and autoLoad fall back to
                // 1 and closeAfter to -1, though a fresh instance holds 0 for all three.
                config.setMaxCache(json.optInt(ReflectHelper.decodeString(""), 100));
                ((CampaignSettings) config).fillType = json.optInt(ReflectHelper.decodeString(""), 0);
                config.setShowType(json.optInt(ReflectHelper.decodeString(""), 1));
                ((CampaignSettings) config).maxLoad = json.optInt(ReflectHelper.decodeString(""), 0);
                ((CampaignSettings) config).autoLoad = json.optInt(ReflectHelper.decodeString(""), 1);
                ((CampaignSettings) config).placement = json.optString(ReflectHelper.decodeString(""), "");
                ((CampaignSettings) config).closeAfter = json.optInt(ReflectHelper.decodeString(""), -1);
                ((CampaignSettings) config).retryLimit = json.optInt(ReflectHelper.decodeString(""), 0);
                ((CampaignSettings) config).rewardType = json.optInt(ReflectHelper.decodeString(""), 0);
                ((CampaignSettings) config).refreshMinutes = json.optInt(ReflectHelper.decodeString(""), 30);
                ((CampaignSettings) config).reqInterval = json.optInt(ReflectHelper.decodeString(""), 60);
                ((CampaignSettings) config).cacheSize = json.optInt(ReflectHelper.decodeString(""), 0);
                // Read into a local first so the range check below can replace an out-of-range
                // value before the field is assigned; a missing key gives 1.
                int adSource = json.optInt(ReflectHelper.decodeString(""), 1);
                // only 1 and 2 are accepted, anything else falls back to 1
                ((CampaignSettings) config).adSource = adSource <= 2 && adSource > 0 ? adSource : 1;
                ((CampaignSettings) config).rawConfig = json.optString(ReflectHelper.decodeString(""), "");
                config.setMaxAds(json.optInt(ReflectHelper.decodeString(""), 10));
                config.setReloadSeconds(json.optInt(ReflectHelper.decodeString(""), 60));
                ((CampaignSettings) config).extraData = json.optString(ReflectHelper.decodeString(""), "");
            } catch (Exception e) {
                // Printing is the only handling, so the caller cannot tell a failed parse from a
                // complete one.
                e.printStackTrace();
            }
        }

        return config;
    }

    public final String getConfigJson() {
        return this.configJson;
    }

    public final void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public final void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public final void setRawConfig(String rawConfig) {
        this.rawConfig = rawConfig;
    }

    /**
     * Stores the caller's list itself, so later changes to that list appear in toJson and
     * toString.
     */
    public final void setAllowedTypes(List<Integer> allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<Integer> getAllowedTypes() {
        return this.allowedTypes;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public final void setBlockedTypes(List<Integer> blockedTypes) {
        this.blockedTypes = blockedTypes;
    }

    public final List<Integer> getBlockedTypes() {
        return this.blockedTypes;
    }

    public final void setLayout(int layout) {
        this.layout = layout;
    }

    public final int getLayout() {
        return this.layout;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setFillType(int fillType) {
        this.fillType = fillType;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public final int getFillType() {
        return this.fillType;
    }

    public final void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public final int getShowType() {
        return this.showType;
    }

    public final void setPolicy(int policy) {
        this.policy = policy;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final void setMaxLoad(int maxLoad) {
        this.maxLoad = maxLoad;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final void setMaxAds(int maxAds) {
        this.maxAds = maxAds;
    }

    public final int getPolicy() {
        return this.policy;
    }

    public final void setReloadSeconds(int reloadSeconds) {
        this.reloadSeconds = reloadSeconds;
    }

    public final int getMaxLoad() {
        return this.maxLoad;
    }

    public final void setMaxCache(int maxCache) {
        this.maxCache = maxCache;
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final void setReqInterval(int reqInterval) {
        this.reqInterval = reqInterval;
    }

    public final int getMaxAds() {
        return this.maxAds;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final int getReloadSeconds() {
        return this.reloadSeconds;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final int getMaxCache() {
        return this.maxCache;
    }

    public final void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public final int getReqInterval() {
        return this.reqInterval;
    }

    public final int getTimeoutMs() {
        return this.timeoutMs;
    }

    public final int getRetryLimit() {
        return this.retryLimit;
    }

    /**
     * Returns the sign field, which fromJson reads and toJson writes.
     */
    public final String getSettingId() {
        return this.sign;
    }

    /**
     * Returns placement, which fromJson parses with an empty-string fallback.
     */
    public final String getName() {
        return this.placement;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final int getLoadType() {
        return this.loadType;
    }

    public final int getDisplayMode() {
        return this.displayMode;
    }

    /**
     * Builds types from the allowed list, then combines a decoded header, displayMode, unitId,
     * extraInfo and types through the AnalyticsApi and LogReporter helpers. With a null or empty
     * list, types stays the empty string.
     */
    @Override
    public String toString() {
        String types = "";
        if (this.getAllowedTypes() != null && this.getAllowedTypes().size() > 0) {
            for (Integer type : this.getAllowedTypes()) {
                // types is rebuilt on each pass from the previous value plus the next element.
                types = AnalyticsApi.appendAndGet("", new StringBuilder().append(types).append(type));
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(ReflectHelper.decodeString(""));
        AnalyticsApi.appendIntThen(builder, this.displayMode, "");
        AnalyticsApi.appendStringThen(builder, this.unitId, "");
        return LogReporter.appendPairAndGet(builder, this.extraInfo, types);
    }

    /**
     * Returns a non-null object even on failure: an exception is printed and the keys put so far
     * remain. The two type lists are written only when non-empty, so a null list and an empty list
     * give the same output. loadMode, timeoutMs, fillType, refreshMinutes, userId and configJson
     * are not written.
     */
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            int size;
            if (this.getAllowedTypes() != null && this.getAllowedTypes().size() > 0) {
                size = this.getAllowedTypes().size();
                JSONArray allowed = new JSONArray();

                for (int index = 0; index < size; ++index) {
                    allowed.put(this.getAllowedTypes().get(index));
                }

                object.put(ReflectHelper.decodeString(""), allowed);
            }

            if (this.getBlockedTypes() != null && this.getBlockedTypes().size() > 0) {
                size = this.getBlockedTypes().size();
                JSONArray blocked = new JSONArray();

                for (int index = 0; index < size; ++index) {
                    blocked.put(this.getBlockedTypes().get(index));
                }

                object.put(ReflectHelper.decodeString(""), blocked);
            }

            // JSONObject.put removes the key when the value is null, so a null sign, placement,
            // unitId, rawConfig or extraData leaves no entry.
            object.put(ReflectHelper.decodeString(""), this.templateId);
            object.put(ReflectHelper.decodeString(""), this.orientation);
            object.put(ReflectHelper.decodeString(""), this.layout);
            object.put(ReflectHelper.decodeString(""), this.adType);
            object.put(ReflectHelper.decodeString(""), this.expiresAt);
            object.put(ReflectHelper.decodeString(""), this.displayMode);
            object.put(ReflectHelper.decodeString(""), this.timeout);
            object.put(ReflectHelper.decodeString(""), this.loadType);
            object.put(ReflectHelper.decodeString(""), this.policy);
            object.put(ReflectHelper.decodeString(""), this.sign);
            object.put(ReflectHelper.decodeString(""), this.priority);
            object.put(ReflectHelper.decodeString(""), this.longTtl);
            object.put(ReflectHelper.decodeString(""), this.shortTtl);
            object.put(ReflectHelper.decodeString(""), this.maxCache);
            object.put(ReflectHelper.decodeString(""), this.showType);
            object.put(ReflectHelper.decodeString(""), this.maxLoad);
            object.put(ReflectHelper.decodeString(""), this.autoLoad);
            object.put(ReflectHelper.decodeString(""), this.placement);
            object.put(ReflectHelper.decodeString(""), this.closeAfter);
            object.put(ReflectHelper.decodeString(""), this.retryLimit);
            object.put(ReflectHelper.decodeString(""), this.rewardType);
            object.put(ReflectHelper.decodeString(""), this.cacheSize);
            object.put(ReflectHelper.decodeString(""), this.reqInterval);
            // sessionCount and sortOrder are written here although fromJson does not read them;
            // their values come only from the setters.
            object.put(ReflectHelper.decodeString(""), this.sessionCount);
            object.put(ReflectHelper.decodeString(""), this.sortOrder);
            object.put(ReflectHelper.decodeString(""), this.adSource);
            object.put(ReflectHelper.decodeString(""), this.unitId);
            object.put(ReflectHelper.decodeString(""), this.rawConfig);
            object.put(ReflectHelper.decodeString(""), this.maxAds);
            object.put(ReflectHelper.decodeString(""), this.reloadSeconds);
            object.put(ReflectHelper.decodeString(""), this.extraData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }
}
