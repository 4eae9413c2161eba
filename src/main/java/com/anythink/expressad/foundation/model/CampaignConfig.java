/*
 * Reads campaign settings from a JSON object into a campaign, writes them back to JSON, and
 * rewrites URLs for that campaign. applyJson and applyJsonCompact cast the given Campaign2 to this
 * class and fill its fields through the private setters, with the same defaults; parseParams turns
 * the nested params string into a small map kept in queryParams. appendTrackingParams and
 * isEligible read that stored state, so they need one of the apply methods to have run first:
 * before that, queryParams is null and switchFlag is 0, so the url comes back unchanged and
 * isEligible returns false. replaceMacros uses none of the stored fields and fills placeholders
 * from maps held by the data and the campaign.
 */
package com.anythink.expressad.foundation.model;

import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.core.express.keys.FieldCodec;
import com.anythink.expressad.info.TrackingInfo;
import com.anythink.expressad.foundation.util.AdCacheChecker;
import com.anythink.expressad.out.ErrorListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * The static methods take a Campaign2 and cast it to this class, so the cast succeeds only when
 * the object really is a CampaignConfig; otherwise the first cast in an apply method throws
 * ClassCastException, which is caught, and the campaign comes back with nothing set.
 */
public class CampaignConfig extends ErrorListener {
    /**
     * Works out to 604800 seconds; used as the cacheMaxAge default when the JSON has no such key.
     */
    public static final int DEFAULT_CACHE_SECONDS_WEEK = 60 * 60 * 24 * 7; // One week
    public static final int DEFAULT_INTERVAL_SECONDS = 1800; // 30 minutes
    public static final String DEFAULT_EMPTY = "";
    /**
     * JSON key names shared by the apply methods, toJson and parseParams; each is resolved once,
     * when the class is loaded.
     */
    public static final String KEY_SWITCH_FLAG = StringDecoder.decodeString("");
    public static final String KEY_GATE_FLAG = StringDecoder.decodeString("");
    public static final String KEY_FORMAT = StringDecoder.decodeString("");
    public static final String KEY_MAX_SHOWS = StringDecoder.decodeString("");
    public static final String KEY_LOAD_COUNT = StringDecoder.decodeString("");
    public static final String KEY_CLOSE_DELAY = StringDecoder.decodeString("");
    public static final String KEY_CUSTOM_TAG = StringDecoder.decodeString("");
    public static final String KEY_ENABLED = StringDecoder.decodeString("");
    public static final String KEY_CACHE_MAX_AGE = StringDecoder.decodeString("");
    public static final String KEY_AUX_N = StringDecoder.decodeString("");
    public static final String KEY_AUX_O = StringDecoder.decodeString("");
    public static final String KEY_SESSION_ID = StringDecoder.decodeString("");
    public static final String KEY_RETRY_LIMIT = StringDecoder.decodeString("");
    public static final String KEY_TIMEOUT_SECONDS = StringDecoder.decodeString("");
    public static final String KEY_WEB_URL = StringDecoder.decodeString("");
    public static final String KEY_FALLBACK_URL = StringDecoder.decodeString("");
    public static final String KEY_LEGACY_URL = StringDecoder.decodeString("");
    public static final String KEY_TRACKING_URL = StringDecoder.decodeString("");
    public static final String KEY_PRIORITY = StringDecoder.decodeString("");
    public static final String KEY_AUX_Z = StringDecoder.decodeString("");
    public static final String KEY_AUX_DA = StringDecoder.decodeString("");
    public static final String KEY_AUX_DB = StringDecoder.decodeString("");
    public static final String KEY_QUERY_PARAMS = StringDecoder.decodeString("");
    public static final String KEY_HOST_MATCH = StringDecoder.decodeString("");
    public static final String KEY_PARAM_NAME = StringDecoder.decodeString("");
    public static final String KEY_PARAM_VALUE = StringDecoder.decodeString("");
    private static final long SERIAL_VERSION = 1L;
    private boolean enabled;
    private int cacheMaxAge;
    private String sessionId;
    private int retryLimit;
    private int timeoutSeconds;
    private String webUrl;
    private String fallbackUrl;
    private String legacyUrl;
    /**
     * Read by isEligible, which needs this object's switchFlag to be 1 and the checked campaign's
     * gateFlag to differ from it.
     */
    private int switchFlag = 0;
    private int gateFlag = 0;
    private String pendingValue = DEFAULT_EMPTY;
    private JsonConfigInfo format;
    private int maxShows = 0;
    private int loadCount = 0;
    private int closeDelay = 0;
    private String customTag = DEFAULT_EMPTY;
    private String trackingUrl;
    private int priority;
    private TrackingInfo adUnit;
    /**
     * Set only from parseParams; holds at most the host-match, param-name and param-value entries
     * that appendTrackingParams reads.
     */
    private Map<String, String> queryParams;
    private String rawParams;

    /*
     * 将json对象转化为可用的Campaign对象
     * @return campaign
     */
    public static Campaign2 applyJson(JSONObject jSONObject, Campaign2 campaign) {
        // A null JSON object yields null, not the campaign; otherwise the campaign passed in is
        // filled in place and returned. Missing keys fall back to false, empty strings, 0, or the
        // defaults shown (cache age one week, retry limit 3, timeout 1800 seconds).
        if (jSONObject != null) {
            try {
                ((CampaignConfig) campaign).setEnabled(jSONObject.optBoolean(KEY_ENABLED));
                ((CampaignConfig) campaign).setCacheMaxAge(jSONObject.optInt(KEY_CACHE_MAX_AGE, DEFAULT_CACHE_SECONDS_WEEK));
                ((CampaignConfig) campaign).setSessionId(jSONObject.optString(KEY_SESSION_ID));
                ((CampaignConfig) campaign).setRetryLimit(jSONObject.optInt(KEY_RETRY_LIMIT, 3));
                ((CampaignConfig) campaign).setTimeoutSeconds(jSONObject.optInt(KEY_TIMEOUT_SECONDS, DEFAULT_INTERVAL_SECONDS));
                // The timestamp is the current wall-clock time in milliseconds when the JSON is
                // applied, not a value read from the JSON.
                campaign.setTimestamp(System.currentTimeMillis());
                campaign.setPrimaryText(jSONObject.optString(StringDecoder.decodeString("")));
                campaign.setSecondaryText(jSONObject.optString(StringDecoder.decodeString("")));
                ((CampaignConfig) campaign).setTrackingUrl(jSONObject.optString(KEY_TRACKING_URL));
                ((CampaignConfig) campaign).setPriority(jSONObject.optInt(KEY_PRIORITY));
                // This inner try keeps a malformed params value from aborting the rest of the
                // parse; a failure here just leaves the earlier params fields as they were.
                try {
                    if (jSONObject.has(KEY_QUERY_PARAMS)) {
                        String optString = jSONObject.optString(KEY_QUERY_PARAMS);
                        // An empty params string keeps both rawParams and queryParams at their
                        // previous values rather than clearing them.
                        if (!TextUtils.isEmpty(optString)) {
                            ((CampaignConfig) campaign).setRawParams(optString);
                            ((CampaignConfig) campaign).setQueryParams(parseParams(optString));
                        }
                    }
                } catch (Exception e2) {
                }
                // The fallback and legacy URLs are read only when the web URL is non-empty, so a
                // campaign without a web URL keeps its previous values for all three.
                String optString2 = jSONObject.optString(KEY_WEB_URL);
                if (!TextUtils.isEmpty(optString2)) {
                    ((CampaignConfig) campaign).setWebUrl(optString2);
                    String optString3 = jSONObject.optString(KEY_FALLBACK_URL);
                    // The fallback URL arrives encoded and is stored decoded; toJson encodes it
                    // again with the same codec.
                    if (!TextUtils.isEmpty(optString3)) {
                        ((CampaignConfig) campaign).setFallbackUrl(FieldCodec.decode(optString3));
                    }
                    ((CampaignConfig) campaign).setLegacyUrl(jSONObject.optString(KEY_LEGACY_URL));
                }
                ((CampaignConfig) campaign).setSwitchFlag(jSONObject.optInt(KEY_SWITCH_FLAG, 0));
                ((CampaignConfig) campaign).setGateFlag(jSONObject.optInt(KEY_GATE_FLAG, 0));
                ((CampaignConfig) campaign).setFormat(JsonConfigInfo.parse(jSONObject.optString(KEY_FORMAT)));
                ((CampaignConfig) campaign).setLoadCount(jSONObject.optInt(KEY_LOAD_COUNT, 0));
                ((CampaignConfig) campaign).setMaxShows(jSONObject.optInt(KEY_MAX_SHOWS, 0));
                ((CampaignConfig) campaign).setCloseDelay(jSONObject.optInt(KEY_CLOSE_DELAY, 0));
                ((CampaignConfig) campaign).setCustomTag(jSONObject.optString(KEY_CUSTOM_TAG, DEFAULT_EMPTY));
                return campaign;
            } catch (Exception e3) {
                // Any other exception stops the parse at that point; the campaign is still
                // returned with every field set before the failure.
                e3.printStackTrace();
                StringDecoder.decodeString("");
                e3.getLocalizedMessage();
                return campaign;
            }
        } else {
            return null;
        }
    }

    /**
     * Replaces the macro placeholders in the url with values from the data and the campaign.
     */
    public static String replaceMacros(CampaignData data, Campaign2 campaign, String url) {
        // A null data object or an empty url returns the url unchanged. The passes run in order,
        // so once an earlier map has filled a placeholder, a later map with the same key finds
        // nothing left to replace.
        if (data != null && !TextUtils.isEmpty(url)) {
            try {
                // First pass: each entry of the data's extra map replaces its key wrapped in a
                // fixed prefix and suffix.
                HashMap<String, String> dMap = data.getExtraMap();
                if (dMap != null) {
                    Iterator<Entry<String, String>> it = dMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Entry<String, String> next = it.next();
                        // replaceAll treats the built key as a regular expression and the value as
                        // a replacement string, so a backslash or dollar sign in a value is read
                        // as an escape or group reference, and a null value throws.
                        url = url.replaceAll(new StringBuilder(StringDecoder.decodeString("")).append(next.getKey()).append(StringDecoder.decodeString("")).toString(), next.getValue());
                    }
                }

                // A null campaign throws here; the throwable is caught below and the url keeps
                // only the first pass.
                dMap = campaign.getMacroMap();
                if (dMap != null) {
                    Iterator<Entry<String, String>> it = dMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Entry<String, String> next = it.next();
                        url = url.replaceAll(new StringBuilder(StringDecoder.decodeString("")).append(next.getKey()).append(StringDecoder.decodeString("")).toString(), next.getValue());
                    }
                }

                // Third pass: the data's template parameters, wrapped the same way.
                dMap = data.getTemplateParams();
                if (dMap != null) {
                    for (Entry<String, String> entry : dMap.entrySet()) {
                        url = url.replaceAll(new StringBuilder(StringDecoder.decodeString("")).append(entry.getKey()).append(StringDecoder.decodeString("")).toString(), entry.getValue());
                    }
                }
                // The request parameter string from the data is URL-encoded before it replaces its
                // token; an unsupported encoding name throws and is caught, leaving the three map
                // passes applied.
                url = url.replaceAll(StringDecoder.decodeString(""), URLEncoder.encode(data.buildRequestParams(), StringDecoder.decodeString("")));
                // Runs last so it sees only what the earlier steps left; every text that matches
                // the pattern is replaced with a fixed string.
                Matcher matcher = Pattern.compile(StringDecoder.decodeString("")).matcher(url);
                String group;
                while (matcher.find()) {
                    group = matcher.group(0);
                    url = url.replace(group, StringDecoder.decodeString(""));
                }
            } catch (Throwable th) {
                // Any failure is swallowed, and the url is returned as far as it had been
                // rewritten.
                th.getMessage();
            }
        }
        return url;
    }

    /**
     * 将json对象转化为可用的Campaign对象
     * @return campaign
     */
    public static Campaign2 applyJsonCompact(JSONObject jSONObject, Campaign2 campaign) {
        // Same as applyJson, except that it sets no timestamp and no primary or secondary text; it
        // sets the compact text and label instead, after the URL fields.
        if (jSONObject != null) {
            try {
                ((CampaignConfig) campaign).setEnabled(jSONObject.optBoolean(KEY_ENABLED));
                ((CampaignConfig) campaign).setCacheMaxAge(jSONObject.optInt(KEY_CACHE_MAX_AGE, DEFAULT_CACHE_SECONDS_WEEK));
                ((CampaignConfig) campaign).setSessionId(jSONObject.optString(KEY_SESSION_ID));
                ((CampaignConfig) campaign).setRetryLimit(jSONObject.optInt(KEY_RETRY_LIMIT, 3));
                ((CampaignConfig) campaign).setTimeoutSeconds(jSONObject.optInt(KEY_TIMEOUT_SECONDS, DEFAULT_INTERVAL_SECONDS));
                ((CampaignConfig) campaign).setTrackingUrl(jSONObject.optString(KEY_TRACKING_URL));
                ((CampaignConfig) campaign).setPriority(jSONObject.optInt(KEY_PRIORITY));
                try {
                    if (jSONObject.has(KEY_QUERY_PARAMS)) {
                        String optString = jSONObject.optString(KEY_QUERY_PARAMS);
                        if (!TextUtils.isEmpty(optString)) {
                            ((CampaignConfig) campaign).setRawParams(optString);
                            ((CampaignConfig) campaign).setQueryParams(parseParams(optString));
                        }
                    }
                } catch (Exception e2) {
                }
                String optString2 = jSONObject.optString(KEY_WEB_URL);
                if (!TextUtils.isEmpty(optString2)) {
                    ((CampaignConfig) campaign).setWebUrl(optString2);
                    String optString3 = jSONObject.optString(KEY_FALLBACK_URL);
                    if (!TextUtils.isEmpty(optString3)) {
                        ((CampaignConfig) campaign).setFallbackUrl(FieldCodec.decode(optString3));
                    }
                    ((CampaignConfig) campaign).setLegacyUrl(jSONObject.optString(KEY_LEGACY_URL));
                }
                // Placed after the URL block, so a failure while reading the URLs leaves the
                // compact text and label unset.
                campaign.setCompactText(jSONObject.optString(StringDecoder.decodeString("")));
                campaign.setCompactLabel(jSONObject.optString(StringDecoder.decodeString("")));
                ((CampaignConfig) campaign).setSwitchFlag(jSONObject.optInt(KEY_SWITCH_FLAG, 0));
                ((CampaignConfig) campaign).setGateFlag(jSONObject.optInt(KEY_GATE_FLAG, 0));
                ((CampaignConfig) campaign).setFormat(JsonConfigInfo.parse(jSONObject.optString(KEY_FORMAT)));
                ((CampaignConfig) campaign).setLoadCount(jSONObject.optInt(KEY_LOAD_COUNT, 0));
                ((CampaignConfig) campaign).setMaxShows(jSONObject.optInt(KEY_MAX_SHOWS, 0));
                ((CampaignConfig) campaign).setCloseDelay(jSONObject.optInt(KEY_CLOSE_DELAY, 0));
                ((CampaignConfig) campaign).setCustomTag(jSONObject.optString(KEY_CUSTOM_TAG, DEFAULT_EMPTY));
                return campaign;
            } catch (Exception e3) {
                e3.printStackTrace();
                StringDecoder.decodeString("");
                e3.getLocalizedMessage();
                return campaign;
            }
        } else {
            return null;
        }
    }

    /**
     * Reverses the apply methods onto the given object and returns that same object; a null
     * campaign returns it untouched. A JSONException from put reaches the caller.
     */
    private static JSONObject toJson(JSONObject jSONObject, Campaign2 campaign) throws JSONException {
        if (campaign == null) {
            return jSONObject;
        }
        jSONObject.put(KEY_ENABLED, ((CampaignConfig) campaign).isEnabled());
        jSONObject.put(KEY_CACHE_MAX_AGE, ((CampaignConfig) campaign).getCacheMaxAge());
        jSONObject.put(KEY_SESSION_ID, ((CampaignConfig) campaign).getSessionId());
        jSONObject.put(KEY_RETRY_LIMIT, ((CampaignConfig) campaign).getRetryLimit());
        jSONObject.put(KEY_TIMEOUT_SECONDS, ((CampaignConfig) campaign).getTimeoutSeconds());
        jSONObject.put(KEY_WEB_URL, ((CampaignConfig) campaign).getWebUrl());
        // Encoded with the same codec whose decode the apply methods use, so a round trip through
        // JSON gives back the stored fallback URL.
        jSONObject.put(KEY_FALLBACK_URL, FieldCodec.encode(((CampaignConfig) campaign).getFallbackUrl()));
        jSONObject.put(KEY_LEGACY_URL, ((CampaignConfig) campaign).getLegacyUrl());
        jSONObject.put(KEY_SWITCH_FLAG, ((CampaignConfig) campaign).getSwitchFlag());
        jSONObject.put(KEY_GATE_FLAG, ((CampaignConfig) campaign).getGateFlag());
        JsonConfigInfo format = ((CampaignConfig) campaign).getFormat();
        // The format key is written only when a format was parsed, so a null format leaves that
        // key out.
        if (format != null) {
            jSONObject.put(KEY_FORMAT, format.toJsonObject());
        }
        jSONObject.put(KEY_TRACKING_URL, ((CampaignConfig) campaign).getTrackingUrl());
        jSONObject.put(KEY_PRIORITY, ((CampaignConfig) campaign).getPriority());
        jSONObject.put(StringDecoder.decodeString(""), campaign.getExtraValue());
        jSONObject.put(KEY_LOAD_COUNT, ((CampaignConfig) campaign).getLoadCount());
        jSONObject.put(KEY_MAX_SHOWS, ((CampaignConfig) campaign).getMaxShows());
        jSONObject.put(KEY_CLOSE_DELAY, ((CampaignConfig) campaign).getCloseDelay());
        jSONObject.put(KEY_CUSTOM_TAG, ((CampaignConfig) campaign).getCustomTag());
        return jSONObject;
    }

    /**
     * Returns null for a null or empty string. Otherwise it returns a map that holds whatever was
     * read before the first failure, which may be empty.
     */
    private static Map<String, String> parseParams(String str) {
        Map<String, String> map = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                Map<String, String> hashMap = new HashMap();
                try {
                    // Keys are read in order host match, param name, param value, and getString
                    // throws at the first one that is missing; a missing param name, for example,
                    // leaves a map holding only the host match.
                    JSONObject jSONObject = new JSONObject(str);
                    hashMap.put(KEY_HOST_MATCH, jSONObject.getString(KEY_HOST_MATCH));
                    hashMap.put(KEY_PARAM_NAME, jSONObject.getString(KEY_PARAM_NAME));
                    hashMap.put(KEY_PARAM_VALUE, jSONObject.getString(KEY_PARAM_VALUE));
                    map = hashMap;
                } catch (Throwable th) {
                    map = hashMap;
                }
            }
            return map;
        } catch (Throwable th2) {
            return map;
        }
    }

    public void setAdUnit(TrackingInfo trackingInfo) {
        this.adUnit = trackingInfo;
    }

    public final JsonConfigInfo getFormat() {
        return format;
    }

    public final int getGateFlag() {
        return gateFlag;
    }

    public final int getSwitchFlag() {
        return switchFlag;
    }

    public final int getMaxShows() {
        return maxShows;
    }

    public final int getLoadCount() {
        return loadCount;
    }

    public final int getCloseDelay() {
        return closeDelay;
    }

    public final String getCustomTag() {
        return customTag;
    }

    public final String getWebUrl() {
        return webUrl;
    }

    public final String getFallbackUrl() {
        return fallbackUrl;
    }

    @Deprecated
    public final String getLegacyUrl() {
        return legacyUrl;
    }

    public final String getTrackingUrl() {
        return trackingUrl;
    }

    public final int getPriority() {
        return priority;
    }

    public TrackingInfo getAdUnit() {
        return adUnit;
    }

    private Map<String, String> getQueryParams() {
        return queryParams;
    }

    private String getRawParams() {
        return rawParams;
    }

    private void setSwitchFlag(int i2) {
        switchFlag = i2;
    }

    private void setGateFlag(int i2) {
        gateFlag = i2;
    }

    private void setFormat(JsonConfigInfo jsonConfigInfo) {
        format = jsonConfigInfo;
    }

    private void setMaxShows(int i2) {
        maxShows = i2;
    }

    private void setLoadCount(int i2) {
        loadCount = i2;
    }

    private void setCloseDelay(int i2) {
        closeDelay = i2;
    }

    private void setCustomTag(String str) {
        customTag = str;
    }

    private void setWebUrl(String str) {
        webUrl = str;
    }

    private void setFallbackUrl(String str) {
        fallbackUrl = str;
    }

    private void setLegacyUrl(String str) {
        legacyUrl = str;
    }

    private void setTrackingUrl(String str) {
        trackingUrl = str;
    }

    private void setPriority(int i2) {
        priority = i2;
    }

    private void setQueryParams(Map<String, String> map) {
        queryParams = map;
    }

    private void setRawParams(String str) {
        rawParams = str;
    }

    private void setEnabled(boolean z) {
        enabled = z;
    }

    private void setCacheMaxAge(int i2) {
        cacheMaxAge = i2;
    }

    private void setSessionId(String str) {
        sessionId = str;
    }

    private void setRetryLimit(int i2) {
        retryLimit = i2;
    }

    private void setTimeoutSeconds(int i2) {
        timeoutSeconds = i2;
    }

    /**
     * Returns true only when this campaign's switchFlag is 1, the given campaign's ad type is 3
     * and its gateFlag is not 1, and the package is not already installed.
     */
    public final boolean isEligible(Campaign2 smallC) {
        int i2 = switchFlag;
        // Example: switchFlag 1, ad type 3 and gateFlag 0 pass on to the install check; gateFlag 1
        // or any other ad type returns false at once.
        if (!(i2 == 1 && smallC.getAdType() == 3 && ((CampaignConfig) smallC).gateFlag != i2)) {
            return false;
        }
        try {
            // XOR with true negates the result, so an installed package gives false and a missing
            // one gives true.
            return true ^ AdCacheChecker.isPackageInstalled(SdkCore.getInstance().getAppContext(), getPackageName());
        } catch (Throwable th) {
            th.getMessage();
            // If the install check throws, the campaign is still treated as eligible.
            return true;
        }
    }

    public final int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public final int getRetryLimit() {
        return retryLimit;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final int getCacheMaxAge() {
        return cacheMaxAge;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the url unchanged when it is empty, when no params map was parsed, or when the url's
     * host does not contain the host-match entry. Any throwable also leaves the url as given.
     */
    public final String appendTrackingParams(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                Map<String, String> queryParams = getQueryParams();
                if (queryParams != null && queryParams.size() > 0) {
                    Uri parse = Uri.parse(str);
                    String host = parse.getHost();
                    String hostMatch = queryParams.get(KEY_HOST_MATCH);
                    if (!TextUtils.isEmpty(host) && host.contains(hostMatch)) {
                        String paramName = queryParams.get(KEY_PARAM_NAME);
                        String paramValue = queryParams.get(KEY_PARAM_VALUE);
                        // Appends name and value only when the name appears nowhere in the url,
                        // the query has no value for it, and both name and value are non-empty.
                        if (!str.contains(paramName) && TextUtils.isEmpty(parse.getQueryParameter(paramName)) && !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
                            str = str + StringDecoder.decodeString("") + paramName + StringDecoder.decodeString("") + paramValue;
                        } else if (!TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(paramValue)) {
                            // Otherwise the existing name-and-value text is replaced with the
                            // configured value; when the query has no value for the name, an empty
                            // value is assumed, so only text matching the name plus separator with
                            // nothing after it is replaced.
                            String queryParameter = !TextUtils.isEmpty(parse.getQueryParameter(paramName)) ? parse.getQueryParameter(paramName) : DEFAULT_EMPTY;
                            str = str.replace(paramName + StringDecoder.decodeString("") + queryParameter, paramName + StringDecoder.decodeString("") + paramValue);
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }
}
