/*
 * Collects the state of one ad report (identifiers, ad type and sizes, campaign lists, an error
 * record, tagged start times and named parameter maps) and turns it into a flat parameter map.
 * Callers fill fields through setters, accumulate parameter maps with putRequestParams and
 * putResponseParams under keys built from the shared prefix, and then call buildParams with an
 * action name. buildParams stores that action as requestAction before it reads the cached id, so
 * the fallback lookup in getCachedId is keyed by the current action. Exceptions in the merging and
 * building steps are caught and printed only in debug mode, which leaves partial results. The
 * getters at the end delegate to the earlier accessors.
 */
package com.mbridge.msdk.foundation.same.report.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.HostLookup;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.message.ErrorInfo;
import com.mbridge.msdk.foundation.same.net.hosts.HostSettings;
import com.mbridge.msdk.foundation.tools.StringUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

public final class ReportParams implements Serializable, Cloneable {
    private int adType;
    private String appKey;
    private String placementId;
    private String requestType;
    private int pageCount;
    private String adUrl;
    private String extraInfo;
    private boolean enableCache;
    private String deviceId;
    private String subId;
    private String requestAction;
    private String cachedId;
    /**
     * Defaults to -1 until setRetryCount is called; getScope returns it as is.
     */
    private int retryCount = -1;
    private ErrorInfo unitInfo;
    private boolean enableRetry = false;
    private CampaignEx currentCampaign;
    /**
     * campaignList and campaignCache are CopyOnWriteArrayList instances, so iterating them while
     * another thread replaces entries does not throw ConcurrentModificationException. The setters
     * refill these same instances and never adopt the caller's list.
     */
    private CopyOnWriteArrayList<CampaignEx> campaignList = new CopyOnWriteArrayList();
    private boolean enableWebview = false;
    private CopyOnWriteArrayList<CampaignEx> campaignCache = new CopyOnWriteArrayList();
    private int sessionType;
    private int sizeX;
    private int sizeY;
    private int sizeZ;
    private boolean showAd;
    private boolean initialized = false;
    /**
     * Keyed by prefix plus a name, and for responseCache also an index. Each value is a parameter
     * map merged by putRequestParams or putResponseParams. The getters hand out these live
     * HashMaps.
     */
    private Map<String, Map<String, String>> requestCache = new HashMap();
    private Map<String, Map<String, String>> responseCache = new HashMap();
    /**
     * Start times in epoch milliseconds per tag, written by recordTimestamp and read by
     * getElapsedTime.
     */
    private Map<String, Long> timestampMap = new HashMap();
    /**
     * Prepended to every requestCache and responseCache key and empty by default, so keys start
     * out as the bare names. Changing it after entries are stored makes lookups by name miss those
     * older entries.
     */
    private String prefix = "";

    public final String getRequestType() {
        return this.requestType;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the campaign lists, the cache maps, the
     * timestamp map and the extras map with this instance, so a change made through either one is
     * seen by both.
     */
    @Override
    @NonNull
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final CampaignEx getCurrentCampaign() {
        return this.currentCampaign;
    }

    public final void setAdType(int adType) {
        this.adType = adType;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final Map<String, Map<String, String>> getRequestCache() {
        return this.requestCache;
    }

    public final boolean isEnableWebview() {
        return this.enableWebview;
    }

    public final void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    public final void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final List<CampaignEx> getCampaignCache() {
        return this.campaignCache;
    }

    public final Map<String, Map<String, String>> getResponseCache() {
        return this.responseCache;
    }

    public final void setCachedId(String cachedId) {
        this.cachedId = cachedId;
    }

    public final void setUnitInfo(ErrorInfo unitInfo) {
        this.unitInfo = unitInfo;
    }

    /**
     * Returns 0 when the tag is empty or was never recorded; otherwise it returns now minus the
     * recorded start, so a start recorded at 1000 and read at 1250 gives 250. A stored null start
     * counts as 0. Reading does not remove the tag, so repeated calls measure from the same start.
     */
    public final long getElapsedTime(String tag) {
        long elapsed = 0L;
        try {
            if (!TextUtils.isEmpty(tag) && this.timestampMap != null && this.timestampMap.containsKey(tag)) {
                Long start = this.timestampMap.get(tag);
                elapsed = System.currentTimeMillis() - (start != null ? start : 0L);
            }
        } catch (Exception e) {
            if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return elapsed;
    }

    /**
     * A later call with the same tag overwrites the earlier start time; empty tags are ignored.
     */
    public final void recordTimestamp(String tag) {
        if (this.timestampMap != null && !TextUtils.isEmpty(tag)) {
            this.timestampMap.put(tag, System.currentTimeMillis());
        }
    }

    public final String getAdUrl() {
        return this.adUrl;
    }

    public final boolean isEnableCache() {
        return this.enableCache;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setEnableWebview(boolean enableWebview) {
        this.enableWebview = enableWebview;
    }

    public final ErrorInfo getUnitInfo() {
        return this.unitInfo;
    }

    public final void setSubId(String subId) {
        this.subId = subId;
    }

    public final void setSizeZ(int sizeZ) {
        this.sizeZ = sizeZ;
    }

    /**
     * Entries are grouped per index, so the same name with index 0 and with index 1 produces two
     * separate keys.
     */
    public final void putResponseParams(String prefix, ReportParams2 params, int index) {
        if (!TextUtils.isEmpty(prefix) && params != null) {
            try {
                // key combines the stored prefix, the index and the given name
                prefix = this.prefix + StringDecoder.decodeString("") + index + StringDecoder.decodeString("") + prefix;
                if (this.responseCache != null) {
                    Map<String, String> entry;
                    // When an entry already exists, its map absorbs the new pairs and new values
                    // replace old ones for equal keys. The builder's own map is stored only when
                    // the key is absent or mapped to null.
                    if (this.responseCache.containsKey(prefix)) {
                        entry = this.responseCache.get(prefix);
                        if (entry != null) {
                            entry.putAll(params.getParams());
                            return;
                        }
                    }
                    this.responseCache.put(prefix, params.getParams());
                }
            } catch (Exception e) {
                if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }

    public final void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    /**
     * Returns null for an empty action. Otherwise it returns the builder's map, which may be
     * partial: any exception in a later step is caught and the fields already added are kept.
     */
    public final Map<String, String> buildParams(String action) {
        if (TextUtils.isEmpty(action)) {
            return null;
        } else {
            ReportParams2 builder = new ReportParams2();
            try {
                // Stored first because getCachedId, called next, looks up its fallback under
                // prefix plus this action.
                this.requestAction = action;
                builder.add(StringDecoder.decodeString(""), System.currentTimeMillis());
                // Goes through getCachedId and not the field, so a missing id can be filled from
                // requestCache, and that lookup also sets cachedId for later calls.
                if (!TextUtils.isEmpty(this.getCachedId())) {
                    builder.add(StringDecoder.decodeString(""), this.getCachedId());
                }

                // Zero counts as unset and is left out, just as empty deviceId and subId values
                // are.
                if (this.adType != 0) {
                    builder.add(StringDecoder.decodeString(""), this.adType);
                }

                if (!TextUtils.isEmpty(this.deviceId)) {
                    builder.add(StringDecoder.decodeString(""), this.deviceId);
                }

                if (!TextUtils.isEmpty(this.subId)) {
                    builder.add(StringDecoder.decodeString(""), this.subId);
                }

                if (!TextUtils.isEmpty(action)) {
                    builder.add(StringDecoder.decodeString(""), action);
                }

                // Membership is tested by equality against the ReportKeys.primaryHosts entries.
                if (Arrays.asList(ReportKeys.primaryHosts).contains(action)) {
                    builder.add(StringDecoder.decodeString(""), StringDecoder.decodeString(this.enableRetry ? "" : ""));
                }

                // This test and the similar one below call contains on a decoded string, so they
                // match when the action is any substring of it, not only an exact match. Alias and
                // status are added only when the alias is non-empty.
                if (StringDecoder.decodeString("").contains(action) && this.unitInfo != null) {
                    builder.add(StringDecoder.decodeString(""), this.unitInfo.getCodeIndex());
                    builder.add(StringDecoder.decodeString(""), this.unitInfo.getMessage());
                    if (!TextUtils.isEmpty(this.unitInfo.getAlias())) {
                        builder.add(StringDecoder.decodeString(""), this.unitInfo.getAlias());
                        builder.add(StringDecoder.decodeString(""), this.unitInfo.getStatus());
                    }
                }

                if (StringDecoder.decodeString("").contains(action) && this.unitInfo != null && !TextUtils.isEmpty(this.unitInfo.getAlias())) {
                    builder.add(StringDecoder.decodeString(""), this.unitInfo.getStatus());
                    builder.add(StringDecoder.decodeString(""), this.unitInfo.getAlias());
                }

                // The type value 296 adds the placement id, the three size fields and the session
                // type, even when they still hold their defaults of null or 0.
                if (this.adType == 296) {
                    builder.add(StringDecoder.decodeString(""), this.placementId);
                    builder.add(StringDecoder.decodeString(""), this.sizeX);
                    builder.add(StringDecoder.decodeString(""), this.sizeY);
                    builder.add(StringDecoder.decodeString(""), this.sizeZ);
                    builder.add(StringDecoder.decodeString(""), this.sessionType);
                }

                // Unlike the checks above, this one needs exact equality and compares
                // requestAction, which was set to the action at the start.
                if (StringDecoder.decodeString("").equals(this.requestAction)) {
                    String unitId = this.subId;
                    // Loads the config for the SdkController app id and asks HostSettings for a
                    // URL built from subId and the configured retry count. A null config would
                    // throw here; the exception is caught, and these two fields are left out.
                    AdConfig config = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
                    String url;
                    if (TextUtils.isEmpty(unitId)) {
                        url = HostSettings.getInstance().getUrlForPath(unitId, config.getRetryCount());
                    } else {
                        url = HostSettings.getInstance().getUrlForPath(unitId, config.getRetryCount());
                    }

                    // An empty URL yields an empty host string, which is still looked up and
                    // added; otherwise only the host part returned by StringUtil.getHost is kept.
                    if (TextUtils.isEmpty(url)) {
                        url = "";
                    } else {
                        url = StringUtil.getHost(url);
                    }

                    builder.add(StringDecoder.decodeString(""), HostLookup.getInstance().getCode(url));
                    builder.add(StringDecoder.decodeString(""), url);
                }
            } catch (Exception e) {
                if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

            return builder.getParams();
        }
    }

    /**
     * Same merge rule as putResponseParams, but the key is only prefix plus name, with no index;
     * this is the form getCachedId and removeFromCache look up.
     */
    public final void putRequestParams(String prefix, ReportParams2 params) {
        if (!TextUtils.isEmpty(prefix) && params != null) {
            try {
                prefix = this.prefix + prefix;
                if (this.requestCache != null) {
                    Map<String, String> entry;
                    if (this.requestCache.containsKey(prefix)) {
                        entry = this.requestCache.get(prefix);
                        if (entry != null) {
                            entry.putAll(params.getParams());
                            return;
                        }
                    }

                    this.requestCache.put(prefix, params.getParams());
                }
            } catch (Exception e) {
                if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }

    public final void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public final void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public final String getRequestAction() {
        return this.requestAction;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final List<CampaignEx> getCampaignList() {
        return this.campaignList;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setEnableRetry(boolean enableRetry) {
        this.enableRetry = enableRetry;
    }

    public final void setRequestAction(String requestAction) {
        this.requestAction = requestAction;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public ReportParams(boolean initialized) {
        this.initialized = initialized;
    }

    public ReportParams() {
    }

    /**
     * A null or empty source leaves the current list untouched; otherwise the list's contents are
     * replaced by the source's elements in order.
     */
    public final void setCampaignList(List<CampaignEx> source) {
        try {
            if (source != null && !source.isEmpty()) {
                if (!this.campaignList.isEmpty()) {
                    this.campaignList.clear();
                }

                this.campaignList.addAll(source);
            }
        } catch (Exception e) {
            if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Once a non-empty id is set or found, it is returned directly and requestCache is not
     * consulted again. If no entry matches, the field keeps its value, possibly null or empty, and
     * that value is returned.
     */
    public final String getCachedId() {
        if (!TextUtils.isEmpty(this.cachedId)) {
            return this.cachedId;
        } else {
            String key = "";
            try {
                if (TextUtils.isEmpty(this.cachedId)) {
                    // fall back to the value stored with the current request action
                    key = this.prefix + this.requestAction;
                    if (this.requestCache != null && this.requestCache.containsKey(key)) {
                        Map<String, String> s = this.requestCache.get(key);
                        if (s != null && s.containsKey(StringDecoder.decodeString(""))) {
                            this.cachedId = s.get(StringDecoder.decodeString(""));
                        }
                    }
                }
            } catch (Exception e) {
                if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

            return this.cachedId;
        }
    }

    /**
     * The field is set even for null. For a non-null campaign, the first element with an equal id
     * in campaignCache and then in campaignList is replaced by this object, so both lists keep
     * their size and order. An exception, such as one from an element whose getId returns null, is
     * caught and stops any replacement not yet done.
     */
    public final void setCurrentCampaign(CampaignEx currentCampaign) {
        this.currentCampaign = currentCampaign;
        if (currentCampaign != null) {
            try {
                int i;
                if (this.campaignCache != null && !this.campaignCache.isEmpty()) {
                    for(i = 0; i < this.campaignCache.size(); ++i) {
                        if (this.campaignCache.get(i) != null && this.campaignCache.get(i).getId().equals(currentCampaign.getId())) {
                            this.campaignCache.set(i, currentCampaign);
                            break;
                        }
                    }
                }

                if (this.campaignList != null && !this.campaignList.isEmpty()) {
                    for(i = 0; i < this.campaignList.size(); ++i) {
                        if (this.campaignList.get(i) != null && this.campaignList.get(i).getId().equals(currentCampaign.getId())) {
                            this.campaignList.set(i, currentCampaign);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Same replace-unless-empty rule as setCampaignList, applied to campaignCache.
     */
    public final void setCampaignCache(List<CampaignEx> source) {
        try {
            if (source != null && source.size() > 0) {
                if (!this.campaignCache.isEmpty()) {
                    this.campaignCache.clear();
                }

                this.campaignCache.addAll(source);
            }
        } catch (Exception e) {
            if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only requestCache is affected; responseCache entries, whose keys carry an index, are not
     * removed here.
     */
    public final void removeFromCache(String key) {
        if (!TextUtils.isEmpty(key)) {
            try {
                key = this.prefix + key;
                if (this.requestCache != null && this.requestCache.containsKey(key)) {
                    this.requestCache.remove(key);
                }
            } catch (Exception e) {
                if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Returns subId, the value buildParams reports and uses for the URL lookup.
     */
    public final String getUnitId() {
        return this.subId;
    }

    /**
     * Returns the deviceId field; there is no separate field for this getter.
     */
    public final String getBidType() {
        return this.deviceId;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    private String eventType;
    private final Map<String, ReportExtraParams> extras = new HashMap<>();

    /**
     * Writes the same field that buildParams overwrites, so a later buildParams call replaces this
     * name.
     */
    public final void setEventName(String eventName) {
        setRequestAction(eventName);
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setCampaigns(List<CampaignEx> campaigns) {
        setCampaignList(campaigns);
    }

    /**
     * A duplicate key replaces the params stored earlier.
     */
    public final void putExtras(String key, ReportExtraParams params) {
        extras.put(key, params);
    }

    /**
     * Each getter from here on delegates to an existing accessor and returns the same live object;
     * for example, getEventParams gives the requestCache map itself.
     */
    public final String getId() {
        return getPrefix();
    }

    public final Map<String, Map<String, String>> getEventParams() {
        return getRequestCache();
    }

    public final Map<String, Map<String, String>> getScopedEventParams() {
        return getResponseCache();
    }

    public final int getScope() {
        return getRetryCount();
    }

    public final List<CampaignEx> getSelectedCampaigns() {
        return getCampaignCache();
    }

    public final List<CampaignEx> getCampaigns() {
        return getCampaignList();
    }

    public final CampaignEx getCampaign() {
        return getCurrentCampaign();
    }

    /**
     * Not a pure getter: like buildParams, it overwrites requestAction.
     */
    public final Map<String, String> getParams(String action) {
        return buildParams(action);
    }

    /**
     * Milliseconds elapsed since recordTimestamp was called for the tag, or 0 if the tag is
     * unknown.
     */
    public final long getLong(String tag) {
        return getElapsedTime(tag);
    }

    public final String getCategory() {
        return getRequestType();
    }
}
