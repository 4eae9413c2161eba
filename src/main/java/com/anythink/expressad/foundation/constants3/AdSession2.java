/*
 * Holds the state of one ad request session: identifying strings, flags, campaigns, an error cause
 * and three maps. Parameter maps from responses and pages are stored under keys that start with
 * keyPrefix, so a different prefix keeps one set of cached entries apart from another, and
 * timestamps records a time per url for later elapsed-time lookups. buildParams turns the current
 * fields into a request parameter map. It stores the url as requestUrl first, which lets
 * getSessionId fall back to a session value that addResponseParams cached under keyPrefix plus
 * that url. Each cache operation catches its own exceptions and prints them only when
 * ExpressConstants.enableFeature is set.
 */
package com.anythink.expressad.foundation.constants3;

import android.text.TextUtils;

import strings.StringDecoder;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.error.ErrorInfo;
import com.anythink.expressad.foundation.model.Campaign2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdSession2
        implements Serializable, Cloneable {

    /**
     * Only the private boolean constructor can make this true; the public constructor leaves it
     * false.
     */
    private boolean valid;
    private String sdkVersion;
    private String appKey;
    private String appVersion;
    private String region;
    private String deviceId;
    private String network;
    private String channel;
    private String sessionId;
    /**
     * Maps keyPrefix plus url to the parameters merged in by addResponseParams; getSessionId reads
     * it.
     */
    private Map<String, Map<String, String>> responseCache;
    /**
     * Like responseCache, but keys also carry a page number, so each page of one url gets its own
     * entry.
     */
    private Map<String, Map<String, String>> pageCache;
    /**
     * Maps a url to the System.currentTimeMillis value written by markTime; getElapsedSince reads
     * it.
     */
    private Map<String, Long> timestamps;
    private boolean hasVideo;
    private int orientation;
    private ErrorInfo cause;
    private int adType;
    /**
     * Prepended to every cache key, so entries must be added and removed under the same prefix.
     */
    private String keyPrefix;
    private List<Campaign2> campaigns;
    private List<Campaign2> pendingCampaigns;
    private Campaign2 campaign;
    /**
     * Starts at -1 and becomes 2 through updateStatus.
     */
    private int status;
    /**
     * Written by buildParams and read by getSessionId to find the cached response for the current
     * request.
     */
    private String requestUrl;
    private String placementId;
    private String placeholderS;
    private String placeholderP;
    private boolean loaded;
    private boolean finished;
    private boolean finished2;
    private long timestamp;

    /**
     * All three maps start empty and non-null, so the cache methods work without any setup.
     * sessionId starts null, so the first getSessionId call searches the cache.
     */
    public AdSession2() {
        this.valid = false;
        this.responseCache = new HashMap<>();
        this.pageCache = new HashMap<>();
        this.timestamps = new HashMap<>();
        this.keyPrefix = "";
        this.status = -1;
        this.loaded = false;
        this.finished2 = false;
    }

    /**
     * Chains to the public constructor, so every default is in place before valid is overwritten.
     */
    private AdSession2(boolean valid) {
        this();
        this.valid = valid;
    }

    private boolean isFinished2() {
        return this.finished2;
    }

    private boolean isFinished() {
        return this.finished;
    }

    private String getSdkVersion() {
        return this.sdkVersion;
    }

    private boolean isValid() {
        return this.valid;
    }

    private boolean isLoaded() {
        return this.loaded;
    }

    private int getStatus() {
        return this.status;
    }

    private String getRequestUrl() {
        return this.requestUrl;
    }

    private String getChannel() {
        return this.channel;
    }

    private List<Campaign2> getPendingCampaigns() {
        return this.pendingCampaigns;
    }

    private String getKeyPrefix() {
        return this.keyPrefix;
    }

    private Campaign2 getCampaign() {
        return this.campaign;
    }

    private List<Campaign2> getCampaigns() {
        return this.campaigns;
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    private int getAdType() {
        return this.adType;
    }

    private String getPlacementId() {
        return this.placementId;
    }

    private String getAppKey() {
        return this.appKey;
    }

    private String getDeviceId() {
        return this.deviceId;
    }

    private String getRegion() {
        return this.region;
    }

    private int getOrientation() {
        return this.orientation;
    }

    private String getNetwork() {
        return this.network;
    }

    private static void noOp() {
    }

    /**
     * Empties the maps and the list but keeps the same objects. timestamps and pendingCampaigns
     * are left as they are, and keyPrefix returns to the empty value it starts with.
     */
    private void reset() {
        if (this.responseCache != null) this.responseCache.clear();
        if (this.pageCache != null) this.pageCache.clear();
        if (this.campaigns != null) this.campaigns.clear();
        this.keyPrefix = "";
    }

    private ErrorInfo getCause() {
        return this.cause;
    }

    private Map<String, Map<String, String>> getResponseCache() {
        return this.responseCache;
    }

    private Map<String, Map<String, String>> getPageCache() {
        return this.pageCache;
    }

    private boolean hasVideo() {
        return this.hasVideo;
    }

    public final void setOrientation(int n) {
        this.orientation = n;
    }

    private void setChannel(String adNetworkType) {
        this.channel = adNetworkType;
    }

    private void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    private void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    private void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setRegion(String region) {
        this.region = region;
    }

    private void setNetwork(String network) {
        this.network = network;
    }

    private void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    private void setLoaded(boolean finished) {
        this.loaded = finished;
    }

    private void setHasVideo(boolean finished) {
        this.hasVideo = finished;
    }

    private void setFinished2(boolean finished) {
        this.finished2 = finished;
    }

    private void setFinished(boolean finished) {
        this.finished = finished;
    }

    private void setCause(ErrorInfo cause) {
        this.cause = cause;
    }

    private void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    private void setPendingCampaigns(List<Campaign2> pendingCampaigns) {
        this.pendingCampaigns = pendingCampaigns;
    }

    /**
     * A null or empty list is ignored and the previous campaigns are kept.
     */
    private void setCampaigns(List<Campaign2> campaigns) {
        if (campaigns == null || campaigns.size() <= 0) return;
        this.campaigns = campaigns;
    }

    /**
     * The key is rebuilt with the current keyPrefix, so if the prefix changed after the entry was
     * added, that entry stays.
     */
    private void removeResponseParams(String string) {
        if (TextUtils.isEmpty(string)) return;
        try {
            String keyStr = this.keyPrefix + string;
            if (this.responseCache != null && this.responseCache.containsKey(keyStr))
                this.responseCache.remove(keyStr);
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merges into an existing page entry or creates one. Page 2 and page 3 of the same url produce
     * different keys and so stay separate.
     */
    private void addPageParams(String url, RequestParams requestParam, int n) {
        if (TextUtils.isEmpty(url)) return;
        if (requestParam == null) return;
        try {
            // key is built from the prefix, the page number and the url
            String keyStr = this.keyPrefix +
                    StringDecoder.decodeString("") + n
                    + StringDecoder.decodeString("") + url;
            Map<String, Map<String, String>> responseCache = this.pageCache;
            if (responseCache == null) return;
            if (responseCache.containsKey(keyStr)) {
                Map<String, String> paramsMap = this.pageCache.get(keyStr);
                if (paramsMap != null) {
                    paramsMap.putAll(requestParam.getParams());
                    return;
                }
            }
            // A new key, or a key mapped to null, takes the map returned by getParams as its
            // value.
            this.pageCache.put(keyStr, requestParam.getParams());
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for an empty url. Otherwise it returns the map of a fresh RequestParams,
     * holding every entry added before any exception stopped the build.
     */
    private Map<String, String> buildParams(String url) {
        if (TextUtils.isEmpty(url)) return null;
        RequestParams requestParams = new RequestParams();
        try {
            // Must come before getSessionId runs below, because that lookup keys on keyPrefix plus
            // requestUrl.
            this.requestUrl = url;
            // The current time is always included, whatever other fields are set.
            requestParams.put(StringDecoder.decodeString(""), System.currentTimeMillis());
            if (!TextUtils.isEmpty(getSessionId()))
                requestParams.put(StringDecoder.decodeString(""), getSessionId());
            // Left out while adType is 0; setDefaultAdType makes it non-zero, so it is then sent.
            if (this.adType != 0)
                requestParams.put(StringDecoder.decodeString(""), this.adType);
            if (!TextUtils.isEmpty(this.network))
                requestParams.put(StringDecoder.decodeString(""), this.network);
            if (!TextUtils.isEmpty(this.placementId))
                requestParams.put(StringDecoder.decodeString(""),
                this.placementId);
            if (!TextUtils.isEmpty(url))
                requestParams.put(StringDecoder.decodeString(""), url);
            // Added only when the url is one of ArrayConstants.stringArrayL; loaded picks which of
            // the two values is sent.
            if (Arrays.asList(ArrayConstants.stringArrayL).contains(url))
                requestParams.put(StringDecoder.decodeString(
                        ""), StringDecoder.decodeString(this.loaded ? "" : ""));
            // Error fields are added only when the url appears within the decoded constant and a
            // cause is set. Detail and sub-code are added only when the detail is non-empty.
            if (StringDecoder.decodeString("").contains(url) && this.cause != null) {
                requestParams.put(StringDecoder.decodeString(
                        ""), this.cause.getCode());
                requestParams.put(StringDecoder.decodeString(""), this.cause.getMessage());
                if (!TextUtils.isEmpty(this.cause.getDetail())) {
                    requestParams.put(StringDecoder.decodeString(
                            ""), this.cause.getDetail());
                    requestParams.put(StringDecoder.decodeString(
                            ""), this.cause.getSubCode());
                }
            }
            // This check is separate from the one above, so when both match, the later puts for
            // the same keys overwrite the earlier ones.
            if (StringDecoder.decodeString("").contains(url)
                    && this.cause != null && !TextUtils.isEmpty(this.cause.getDetail())) {
                requestParams.put(StringDecoder.decodeString(
                        ""), this.cause.getSubCode());
                requestParams.put(StringDecoder.decodeString(
                        ""), this.cause.getDetail());
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
        return requestParams.getParams();
    }

    /**
     * Overwrites any earlier time for the same url, so elapsed time is measured from the most
     * recent call.
     */
    private void markTime(String url) {
        if (this.timestamps != null && !TextUtils.isEmpty(url))
            this.timestamps.put(url, System.currentTimeMillis());
    }

    // milliseconds since markTime was called for this url, or 0 if it never was
    private long getElapsedSince(String url) {
        // If the url was marked at 10000 ms and it is now 10250 ms, the result is 250.
        long n = 0L;
        try {
            if (!TextUtils.isEmpty(url)
                    && this.timestamps != null && this.timestamps.containsKey(url)) {
                Long n3 = this.timestamps.get(url);
                n = (n3 != null) ? n3 : 0;
                n = System.currentTimeMillis() - n;
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
        return n;
    }

    public final void updateStatus() {
        this.status = 2;
    }

    public final void setCampaign(Campaign2 campaign) {
        this.campaign = campaign;
    }

    private void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * An explicit id set through setSessionId takes priority. Otherwise the value found in the
     * cached response is stored in the field, so later cache changes do not alter it. The result
     * is null when nothing is found.
     */
    private String getSessionId() {
        if (!TextUtils.isEmpty(this.sessionId)) return this.sessionId;
        try {
            if (TextUtils.isEmpty(this.sessionId)) {
                String key = this.keyPrefix + this.requestUrl;
                if (this.responseCache != null && this.responseCache.containsKey(key)) {
                    Map<String, String> optMap = this.responseCache.get(key);
                    if (optMap != null && optMap.containsKey(StringDecoder.decodeString("")))
                        this.sessionId = optMap.get(StringDecoder.decodeString(""));
                }
            }
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
        return this.sessionId;
    }

    /**
     * Merges into an existing entry under keyPrefix plus url, or stores the new map when there is
     * no entry or it maps to null.
     */
    public final void addResponseParams(String url, RequestParams requestParam) {
        if (TextUtils.isEmpty(url)) return;
        try {
            String keyStr = this.keyPrefix + url;
            if (this.responseCache == null) return;
            if (this.responseCache.containsKey(keyStr)) {
                Map<String, String> optMap = this.responseCache.get(keyStr);
                if (optMap != null) {
                    optMap.putAll(requestParam.getParams());
                    return;
                }
            }
            this.responseCache.put(keyStr, requestParam.getParams());
        } catch (Exception e) {
            if (ExpressConstants.enableFeature) {
                e.printStackTrace();
            }
        }
    }

    /**
     * buildParams sends adType only when it is non-zero, so after this call it is always sent.
     */
    public final void setDefaultAdType() {
        this.adType = 297;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares its maps, lists, campaign and
     * cause with the original.
     */
    @Override
    public final Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }

    public void markReady() {
    }
}
