/*
 * Builds an AdConfig from a JSON object through the static parse method, reads keys named by the
 * nested ConfigKeys table, and exposes the result through getters and reset methods. A fallback
 * applies when a key is missing or holds JSON null. Parsing runs in one long try block, so the
 * first exception stops it and the partly filled object is still returned; only a null argument
 * yields null. A nested config object feeds the source strategies, the string maps and the two
 * source maps, and the strategy setters expand JSON array strings into lists. The static
 * shouldShowAd and fillSettingsState combine the AdConfig that MiscUtils resolves with the
 * SettingsManager state to reach the same allow decision.
 */
package com.anythink.core.config;

import app.text.MiscUtils;

import android.text.TextUtils;

import com.anythink.core.common.cache2.NetworkSettings2;
import com.anythink.core.common.cache2.SourceStrategy;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.config.SettingsManager;
import com.anythink.core.common.load.LoadConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Holds one parsed configuration. After parse, the only public writes are setUnitId,
 * setCustomPayload, setCustomTag, setPlacementTag, setLoadTimeout, the reset methods and the
 * public fields enableHeaderBidding and customParams; every other setter is private.
 */
public class AdConfig extends BaseConfig {
    public static final String EMPTY_VALUE = "";

    /**
     * shouldShowAd and fillSettingsState treat only the value 1 as enabled, so any other number,
     * including the 0 left when the key is absent, counts as off.
     */
    private int count;
    /**
     * Raw Map that parse fills with String values. getExtraParams returns it as Map<String,
     * String> through an unchecked conversion, and it stays null when the key is absent.
     */
    private Map extraParams;
    private String appId;
    private String appSecretFromConfig;
    private String secret;
    private String appKeyFromConfig;
    /**
     * Assigned only when the nested config object is present. In that case it is a map, possibly
     * empty, keyed by the strategy object's own keys; otherwise it stays null.
     */
    private ConcurrentHashMap<String, SourceStrategy> sourceStrategies;
    /**
     * Falls back to 60000 in parse, while resetRetryLimit sets 30000, so which value results
     * depends on which path ran last.
     */
    private int retryLimit;
    private int cacheLimit;
    private Map<String, String> customMap;
    private Map<String, String> customExtra;
    private Map<String, String> customParamsMap;
    /**
     * Maps a stringified index (looked up by getSourceMapByIndex) to an inner map that sends every
     * listed name to one shared value. It is null when its key is absent or when any entry fails
     * to parse.
     */
    private Map<String, Map<String, String>> allSourceMapsByIndex;
    /**
     * Same layout as allSourceMapsByIndex, but looked up directly by a string key through
     * getSourceMapByKey.
     */
    private Map<String, Map<String, String>> allSourceMapsByKey;
    /**
     * Falls back to 1, the same value resetAdMode restores.
     */
    private int adMode;
    private String placementTag;
    private int adType;
    private String adLabel;
    private int adLevel;
    private String adName;
    private String adSecret;
    private String customLabel;
    /**
     * Built by ForegroundCallback.parse from the text under the strategy-info key; parse reads it
     * without a presence check.
     */
    private ForegroundCallback strategyInfo;
    private NetworkSettings2 bidInfo;
    private int adCount;
    private int adLimit;
    private String trackingKey;
    private String customText;
    private String customId;
    /**
     * Each raw strategy string is kept beside the list that its setter parses from it. A string
     * and its list stay consistent only when they change through setStrategyString,
     * setStrategyArray or setStrategyUrl.
     */
    private String strategyString;
    private String strategyArray;
    private String strategyUrl;
    private List<String> strategyList;
    private List<String> strategyItems;
    private List<String> strategyPaths;
    private String customName;
    private String customValue;
    private String adId;
    private String adSlot;
    private String adFormat;
    private String adPlacement;
    private String adBidType;
    private String adRule;
    private int adPriority;
    private String adPath;
    private String adTag;
    private String adUnit;
    private int indexValue;
    private String nameValue;
    private int customIndex;
    private long customTime;
    private String adSource;
    private JSONObject customJson;
    private JSONObject sdkInfo;
    private int openMode;
    private LoadConfig bidConfig;
    private JSONObject headerInfo;
    private boolean customFlagSet;
    private String adSize;
    public boolean enableHeaderBidding;
    /**
     * Values keep the types returned by JSONObject.opt, so numbers, booleans and nested objects
     * arrive unconverted, unlike the string-valued maps that use optString.
     */
    public Map<String, Object> customParams;
    /**
     * parse and resetCacheExpireTime both fall back to 2 * 60 * 60 * 1000 = 7,200,000, which is
     * two hours if counted in milliseconds.
     */
    private long cacheExpireTime;
    private String unitId;
    /**
     * Within this class, only the public setLoadTimeout assigns this field; parse leaves it at 0.
     */
    private long loadTimeout;
    private int retryCount;
    private int reportLevel;
    private String placementName;
    private String appKey;
    private int pageLimit;
    /**
     * parse and resetRequestTimeout share the fallback 5000.
     */
    private long requestTimeout;
    private String reservedName;
    /**
     * Holds the serialized text of the nested config object, or null when that object is absent.
     */
    private String pendingName;
    /**
     * These six fields are read only from the nested config object, so without it they keep null
     * or 0.
     */
    private String customPayload;
    private int customCount;
    private long customTimeout;
    private int[] reservedValues;
    private String customTag;
    private int customLimit;
    private long customDelay;
    private String extraText;
    private String extraKey;
    private long expireTime;
    private long sizeLimit;
    /**
     * The initializers match the fallbacks that parse passes to optInt. A parse that stops early
     * still leaves customEnabled and customActive at 2 and customFlag at 1, and the boolean
     * getters treat only 1 as on.
     */
    private int customEnabled = 2;
    private int customActive = 2;
    private int customFlag = 1;

    private void setAdRule(String str) {
        this.adRule = str;
    }

    private void setPlacementName(String str) {
        this.placementName = str;
    }

    private void setAppKey(String str) {
        this.appKey = str;
    }

    private void setPendingName(String str) {
        this.pendingName = str;
    }

    private void setCustomName(String str) {
        this.customName = str;
    }

    private void setCustomValue(String str) {
        this.customValue = str;
    }

    private void setAdSize(String str) {
        this.adSize = str;
    }

    private void setTrackingKey(String str) {
        this.trackingKey = str;
    }

    private void setCustomId(String str) {
        this.customId = str;
    }

    private void setCustomText(String str) {
        this.customText = str;
    }

    /**
     * Returns null only for a null argument. Otherwise it always returns a new instance, even when
     * parsing throws, because the outer catch swallows every Exception and keeps the fields
     * already set. isNull is true both for a missing key and for JSON null, so either case takes
     * the fallback branch. Order decides partial results: if extraParams holds malformed JSON,
     * everything after it is skipped, leaving retryLimit at 0 instead of 60000 and adMode at 0
     * instead of 1.
     */
    public static AdConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        AdConfig config = new AdConfig();
        try {
            // These three calls run before any field below, so an exception in one of them skips
            // the rest of parse, and every field assigned here keeps its Java default.
            config.parseCore(json);
            config.parseSettings(json);
            config.parseFlags(json);

            // When the key is missing or JSON null, the unit id takes the value returned by
            // ReflectHelper.decodeString instead of an empty string.
            if (json.isNull(ConfigKeys.getUnitIdKey())) {
                config.unitId = ReflectHelper.decodeString("");
            } else {
                config.unitId = json.optString(ConfigKeys.getUnitIdKey());
            }
            if (json.isNull(ConfigKeys.getCacheExpireTimeKey())) {
                // 2 * 60 * 60 * 1000 evaluates to 7,200,000 in int arithmetic, well within range,
                // before it widens to long.
                config.cacheExpireTime = 2 * 60 * 60 * 1000;
            } else {
                config.cacheExpireTime = json.optLong(ConfigKeys.getCacheExpireTimeKey());
            }
            if (json.isNull(ConfigKeys.getRetryCountKey())) {
                config.retryCount = 0;
            } else {
                config.retryCount = json.optInt(ConfigKeys.getRetryCountKey());
            }
            if (json.isNull(ConfigKeys.getReportLevelKey())) {
                config.reportLevel = 0;
            } else {
                config.reportLevel = json.optInt(ConfigKeys.getReportLevelKey());
            }
            // The isNull test keeps JSON null away from optString, which on Android's org.json
            // turns JSONObject.NULL into the text "null" rather than the empty fallback.
            if (json.isNull(ConfigKeys.getPlacementNameKey())) {
                config.placementName = "";
            } else {
                config.placementName = json.optString(ConfigKeys.getPlacementNameKey());
            }
            if (json.isNull(ConfigKeys.getAppKeyKey())) {
                config.appKey = ReflectHelper.decodeString("");
            } else {
                config.appKey = json.optString(ConfigKeys.getAppKeyKey());
            }
            if (json.isNull(ConfigKeys.getPageLimitKey())) {
                config.pageLimit = 0;
            } else {
                config.pageLimit = json.optInt(ConfigKeys.getPageLimitKey());
            }
            if (json.isNull(ConfigKeys.getRequestTimeoutKey())) {
                config.requestTimeout = 5000L;
            } else {
                config.requestTimeout = json.optLong(ConfigKeys.getRequestTimeoutKey());
            }
            // jSONObject stays null unless the config object key is present. Every field assigned
            // up to the end of this block comes from that nested object, so without it those
            // fields keep their defaults and sourceStrategies and the maps stay null.
            JSONObject jSONObject = null;
            if (!json.isNull(ConfigKeys.getConfigObjectKey())) {
                // The value must be a JSON object. optJSONObject gives null for anything else,
                // toString on the next line then throws, and the outer catch ends parsing here.
                jSONObject = json.optJSONObject(ConfigKeys.getConfigObjectKey());
                config.pendingName = jSONObject.toString();
                config.customPayload = jSONObject.optString(ConfigKeys.getCustomPayloadKey());
                config.customCount = jSONObject.optInt(ConfigKeys.getCustomCountKey());
                config.customTimeout = jSONObject.optLong(ConfigKeys.getCustomTimeoutKey());
                config.customTag = jSONObject.optString(ConfigKeys.getCustomTagKey());
                config.customLimit = jSONObject.optInt(ConfigKeys.getCustomLimitKey());
                config.customDelay = jSONObject.optLong(ConfigKeys.getCustomDelayKey());
                // The map is created fresh on each parse and assigned even when empty. Because of
                // the inner try, a bad entry keeps only the entries already put, and the rest of
                // parse continues.
                ConcurrentHashMap<String, SourceStrategy> concurrentHashMap = new ConcurrentHashMap<>();
                try {
                    if (!jSONObject.isNull(ConfigKeys.getSourceStrategiesKey())) {
                        // Reading the value through optString and parsing it again accepts either
                        // a nested object, whose optString is its JSON text, or a string that
                        // holds JSON. The same pattern recurs for each map below.
                        JSONObject jSONObject2 = new JSONObject(jSONObject.optString(ConfigKeys.getSourceStrategiesKey()));
                        Iterator<String> keys = jSONObject2.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // Each entry's object fills five SourceStrategy fields from fixed
                            // keys. A value that is not an object makes optJSONObject return null,
                            // the next line throws, and the loop stops with the earlier entries
                            // kept.
                            SourceStrategy sourceStrategy = new SourceStrategy();
                            JSONObject optJSONObject = jSONObject2.optJSONObject(next);
                            sourceStrategy.mode = optJSONObject.optInt(ReflectHelper.decodeString(""));
                            sourceStrategy.count = optJSONObject.optInt(ReflectHelper.decodeString(""));
                            sourceStrategy.interval = optJSONObject.optInt(ReflectHelper.decodeString(""));
                            sourceStrategy.priority = optJSONObject.optInt(ReflectHelper.decodeString(""));
                            sourceStrategy.extra = optJSONObject.optString(ReflectHelper.decodeString(""));
                            concurrentHashMap.put(next, sourceStrategy);
                        }
                    }
                } catch (Exception unused) {
                }
                config.sourceStrategies = concurrentHashMap;
                // The result is null when the key is absent or the text does not parse. Otherwise
                // optString coerces every value to a string, so {"a":1} gives the entry a -> "1".
                if (jSONObject.isNull(ConfigKeys.getCustomMapKey())) {
                    config.customMap = null;
                } else {
                    try {
                        JSONObject jSONObject3 = new JSONObject(jSONObject.optString(ConfigKeys.getCustomMapKey()));
                        Iterator<String> keys2 = jSONObject3.keys();
                        HashMap hashMap = new HashMap();
                        while (keys2.hasNext()) {
                            String next2 = keys2.next();
                            hashMap.put(next2, jSONObject3.optString(next2));
                        }
                        config.customMap = hashMap;
                    } catch (Throwable unused2) {
                        config.customMap = null;
                    }
                }
                // Parsed the same way as customMap: null on absence or failure, and string-coerced
                // values otherwise.
                if (jSONObject.isNull(ConfigKeys.getCustomParamsMapKey())) {
                    config.customParamsMap = null;
                } else {
                    try {
                        JSONObject jSONObject4 = new JSONObject(jSONObject.optString(ConfigKeys.getCustomParamsMapKey()));
                        Iterator<String> keys3 = jSONObject4.keys();
                        HashMap hashMap2 = new HashMap();
                        while (keys3.hasNext()) {
                            String next3 = keys3.next();
                            hashMap2.put(next3, jSONObject4.optString(next3));
                        }
                        config.customParamsMap = hashMap2;
                    } catch (Throwable unused3) {
                        config.customParamsMap = null;
                    }
                }
                // Parsed the same way as customMap, from its own key.
                if (jSONObject.isNull(ConfigKeys.getCustomExtraKey())) {
                    config.customExtra = null;
                } else {
                    try {
                        JSONObject jSONObject5 = new JSONObject(jSONObject.optString(ConfigKeys.getCustomExtraKey()));
                        Iterator<String> keys4 = jSONObject5.keys();
                        HashMap hashMap3 = new HashMap();
                        while (keys4.hasNext()) {
                            String next5 = keys4.next();
                            hashMap3.put(next5, jSONObject5.optString(next5));
                        }
                        config.customExtra = hashMap3;
                    } catch (Throwable unused4) {
                        config.customExtra = null;
                    }
                }
                // These four have no isNull check, so a missing key gives optString's empty string
                // or optInt's 0.
                config.adLabel = jSONObject.optString(ConfigKeys.getAdLabelKey());
                config.adLevel = jSONObject.optInt(ConfigKeys.getAdLevelKey());
                config.adType = jSONObject.optInt(ConfigKeys.getAdTypeKey());
                config.adName = jSONObject.optString(ConfigKeys.getAdNameKey());
                // Unlike the four fields above, customName and customValue become null rather than
                // empty when their keys are absent.
                if (jSONObject.isNull(ConfigKeys.getCustomNameKey())) {
                    config.customName = null;
                } else {
                    config.customName = jSONObject.optString(ConfigKeys.getCustomNameKey());
                }
                if (jSONObject.isNull(ConfigKeys.getCustomValueKey())) {
                    config.customValue = null;
                } else {
                    config.customValue = jSONObject.optString(ConfigKeys.getCustomValueKey());
                }
                // These four are set only when present, so absent keys leave null for the strings
                // and 0 for adPriority.
                if (!jSONObject.isNull(ConfigKeys.getAdPlacementKey())) {
                    config.adPlacement = jSONObject.optString(ConfigKeys.getAdPlacementKey());
                }
                if (!jSONObject.isNull(ConfigKeys.getAdBidTypeKey())) {
                    config.adBidType = jSONObject.optString(ConfigKeys.getAdBidTypeKey());
                }
                if (!jSONObject.isNull(ConfigKeys.getAdRuleKey())) {
                    config.adRule = jSONObject.optString(ConfigKeys.getAdRuleKey());
                }
                if (!jSONObject.isNull(ConfigKeys.getAdPriorityKey())) {
                    config.adPriority = jSONObject.optInt(ConfigKeys.getAdPriorityKey());
                }
                // Each outer entry is parsed as an object that holds an array and a string, and
                // every array element becomes a key mapped to that one string. For an entry "2"
                // with array ["a","b"] and string "x", the result holds "2" -> {a: x, b: x}. An
                // empty array or an empty string stores an empty inner map. A missing array makes
                // optJSONArray return null, length throws, and the catch sets the whole map to
                // null.
                if (jSONObject.isNull(ConfigKeys.sourceMapsByIndexKey)) {
                    config.allSourceMapsByIndex = null;
                } else {
                    try {
                        JSONObject jSONObject6 = new JSONObject(jSONObject.optString(ConfigKeys.sourceMapsByIndexKey));
                        Iterator<String> keys5 = jSONObject6.keys();
                        HashMap hashMap4 = new HashMap();
                        while (keys5.hasNext()) {
                            String next6 = keys5.next();
                            HashMap hashMap5 = new HashMap();
                            JSONObject jSONObject7 = new JSONObject(jSONObject6.optString(next6));
                            JSONArray optJSONArray = jSONObject7.optJSONArray(ReflectHelper.decodeString(""));
                            String optString = jSONObject7.optString(ReflectHelper.decodeString(""));
                            if (optJSONArray.length() > 0 && !TextUtils.isEmpty(optString)) {
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    hashMap5.put(optJSONArray.optString(i), optString);
                                }
                            }
                            hashMap4.put(next6, hashMap5);
                        }
                        config.allSourceMapsByIndex = hashMap4;
                    } catch (Throwable unused5) {
                        config.allSourceMapsByIndex = null;
                    }
                }
                // Same entry layout and failure handling as the by-index map, read from its own
                // key.
                if (jSONObject.isNull(ConfigKeys.sourceMapsByKeyKey)) {
                    config.allSourceMapsByKey = null;
                } else {
                    try {
                        JSONObject jSONObject8 = new JSONObject(jSONObject.optString(ConfigKeys.sourceMapsByKeyKey));
                        Iterator<String> keys6 = jSONObject8.keys();
                        HashMap hashMap6 = new HashMap();
                        while (keys6.hasNext()) {
                            String next7 = keys6.next();
                            HashMap hashMap7 = new HashMap();
                            JSONObject jSONObject9 = new JSONObject(jSONObject8.optString(next7));
                            JSONArray optJSONArray2 = jSONObject9.optJSONArray(ReflectHelper.decodeString(""));
                            String optString2 = jSONObject9.optString(ReflectHelper.decodeString(""));
                            if (optJSONArray2.length() > 0 && !TextUtils.isEmpty(optString2)) {
                                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                    hashMap7.put(optJSONArray2.optString(i2), optString2);
                                }
                            }
                            hashMap6.put(next7, hashMap7);
                        }
                        config.allSourceMapsByKey = hashMap6;
                    } catch (Throwable unused6) {
                        config.allSourceMapsByKey = null;
                    }
                }
            }
            // expireTime and sizeLimit are set only when present, so absent keys leave 0, not the
            // values that resetExpireTime and resetSizeLimit apply.
            if (!json.isNull(ConfigKeys.getExpireTimeKey())) {
                config.expireTime = json.optLong(ConfigKeys.getExpireTimeKey());
            }
            if (!json.isNull(ConfigKeys.getSizeLimitKey())) {
                config.sizeLimit = json.optLong(ConfigKeys.getSizeLimitKey());
            }
            // Unlike the nested maps, this block has no inner try. Malformed JSON here throws to
            // the outer catch and skips every field after it.
            if (!json.isNull(ConfigKeys.getExtraParamsKey())) {
                JSONObject jSONObject10 = new JSONObject(json.optString(ConfigKeys.getExtraParamsKey()));
                Iterator<String> keys7 = jSONObject10.keys();
                HashMap hashMap8 = new HashMap();
                while (keys7.hasNext()) {
                    String next8 = keys7.next();
                    hashMap8.put(next8, jSONObject10.optString(next8));
                }
                config.extraParams = hashMap8;
            }
            if (!json.isNull(ConfigKeys.getAppSecretFromConfigKey())) {
                config.appSecretFromConfig = json.optString(ConfigKeys.getAppSecretFromConfigKey());
            }
            if (!json.isNull(ConfigKeys.getCountKey())) {
                config.count = json.optInt(ConfigKeys.getCountKey());
            }
            if (!json.isNull(ConfigKeys.getSecretKey())) {
                config.secret = json.optString(ConfigKeys.getSecretKey());
            }
            // 60000 is the fallback when the key is absent; resetRetryLimit uses 30000 instead.
            if (json.isNull(ConfigKeys.getRetryLimitKey())) {
                config.retryLimit = 60000;
            } else {
                config.retryLimit = json.optInt(ConfigKeys.getRetryLimitKey());
            }
            if (json.isNull(ConfigKeys.getCacheLimitKey())) {
                config.cacheLimit = 0;
            } else {
                config.cacheLimit = json.optInt(ConfigKeys.getCacheLimitKey());
            }
            // appKeyFromConfig, placementTag and adSecret fall back to empty strings rather than
            // null.
            if (json.isNull(ConfigKeys.getAppKeyFromConfigKey())) {
                config.appKeyFromConfig = "";
            } else {
                config.appKeyFromConfig = json.optString(ConfigKeys.getAppKeyFromConfigKey());
            }
            if (json.isNull(ConfigKeys.getAdModeKey())) {
                config.adMode = 1;
            } else {
                config.adMode = json.optInt(ConfigKeys.getAdModeKey());
            }
            if (json.isNull(ConfigKeys.getPlacementTagKey())) {
                config.placementTag = "";
            } else {
                config.placementTag = json.optString(ConfigKeys.getPlacementTagKey());
            }
            if (json.isNull(ConfigKeys.getAdSecretKey())) {
                config.adSecret = "";
            } else {
                config.adSecret = json.optString(ConfigKeys.getAdSecretKey());
            }
            // Built only when the key is present, and the value must then be a JSON object: a null
            // optJSONObject makes the following call throw into the outer catch.
            if (json.isNull(ConfigKeys.getBidInfoKey())) {
                config.bidInfo = null;
            } else {
                NetworkSettings2 networkSettings2 = new NetworkSettings2();
                JSONObject jSONObject11 = json.optJSONObject(ConfigKeys.getBidInfoKey());
                networkSettings2.setNetworkName(jSONObject11.optString(ConfigKeys.getNetworkNameKey()));
                networkSettings2.setNetworkId(jSONObject11.optString(ConfigKeys.getNetworkIdKey()));
                networkSettings2.setNetworkSecret(jSONObject11.optString(ConfigKeys.getNetworkSecretKey()));
                networkSettings2.setNetworkExtra(jSONObject11.optString(ConfigKeys.getNetworkExtraKey()));
                if (!json.isNull(ConfigKeys.getNetworkOptionKey1())) {
                    networkSettings2.setNetworkOption1(jSONObject11.optString(ConfigKeys.getNetworkOptionKey1()));
                }
                if (!json.isNull(ConfigKeys.getNetworkOptionKey2())) {
                    networkSettings2.setNetworkOption2(jSONObject11.optString(ConfigKeys.getNetworkOptionKey2()));
                }
                if (!json.isNull(ConfigKeys.getNetworkOptionKey3())) {
                    networkSettings2.setNetworkOption3(jSONObject11.optString(ConfigKeys.getNetworkOptionKey3()));
                }
                if (!json.isNull(ConfigKeys.getNetworkOptionKey4())) {
                    networkSettings2.setNetworkOption4(jSONObject11.optString(ConfigKeys.getNetworkOptionKey4()));
                }
                config.bidInfo = networkSettings2;
            }
            // There is no presence check, so an absent key hands ForegroundCallback.parse the
            // empty string from optString.
            config.strategyInfo = ForegroundCallback.parse(json.optString(ConfigKeys.getStrategyInfoKey()));
            // If the JSON fails to parse, the catch leaves customParams unchanged, which is null
            // on a fresh instance, and parsing continues.
            if (json.isNull(ReflectHelper.decodeString(""))) {
                config.customParams = null;
            } else {
                try {
                    JSONObject jSONObject12 = new JSONObject(json.optString(ReflectHelper.decodeString("")));
                    HashMap hashMap9 = new HashMap();
                    Iterator<String> keys8 = jSONObject12.keys();
                    while (keys8.hasNext()) {
                        String next9 = keys8.next();
                        hashMap9.put(next9, jSONObject12.opt(next9));
                    }
                    config.customParams = hashMap9;
                } catch (Throwable unused7) {
                }
            }
            // No presence checks here: absent keys give 0, 0 and an empty string.
            config.adCount = json.optInt(ConfigKeys.getAdCountKey());
            config.adLimit = json.optInt(ConfigKeys.getAdLimitKey());
            config.adId = json.optString(ConfigKeys.getAdIdKey());
            if (!json.isNull(ConfigKeys.getAdSlotKey())) {
                config.adSlot = json.optString(ConfigKeys.getAdSlotKey());
            }
            if (!json.isNull(ConfigKeys.getAdFormatKey())) {
                config.adFormat = json.optString(ConfigKeys.getAdFormatKey());
            }
            if (!json.isNull(ConfigKeys.getAdPathKey())) {
                config.adPath = json.optString(ConfigKeys.getAdPathKey());
            }
            if (!json.isNull(ConfigKeys.getAdTagKey())) {
                config.adTag = json.optString(ConfigKeys.getAdTagKey());
            }
            // When absent, adUnit takes the value returned by ReflectHelper.decodeString instead
            // of staying null.
            if (!json.isNull(ConfigKeys.getAdUnitKey())) {
                config.adUnit = json.optString(ConfigKeys.getAdUnitKey());
            } else {
                config.adUnit = ReflectHelper.decodeString("");
            }
            // The fallback 1 matches resetIndexValue.
            if (!json.isNull(ConfigKeys.getIndexValueKey())) {
                config.indexValue = json.optInt(ConfigKeys.getIndexValueKey());
            } else {
                config.indexValue = 1;
            }
            if (!json.isNull(ConfigKeys.nameValueKey)) {
                config.nameValue = json.optString(ConfigKeys.nameValueKey);
            }
            if (!json.isNull(ConfigKeys.adSourceKey)) {
                config.adSource = json.optString(ConfigKeys.adSourceKey);
            }
            if (!json.isNull(ConfigKeys.customJsonKey)) {
                config.customJson = json.optJSONObject(ConfigKeys.customJsonKey);
            }
            // The isNull guard and the null check together assign sdkInfo only when the value is a
            // real JSON object; any other value leaves it null.
            if (!json.isNull(ConfigKeys.sdkInfoKey)) {
                JSONObject jSONObject13 = json.optJSONObject(ConfigKeys.sdkInfoKey);
                if (jSONObject13 != null) {
                    config.sdkInfo = jSONObject13;
                }
            }
            // From here on, the reads rely on the fallbacks passed to optInt and optString instead
            // of isNull checks. The strategy setters also rebuild their lists, so a parse that
            // stops before this point leaves those lists null.
            config.openMode = json.optInt(ConfigKeys.openModeKey, 0);
            config.setStrategyString(json.optString(ConfigKeys.strategyStringKey, ""));
            config.setStrategyArray(json.optString(ConfigKeys.strategyArrayKey, ""));
            config.setStrategyUrl(json.optString(ConfigKeys.strategyUrlKey, ""));
            // optJSONObject hands LoadConfig.fromJson null when the key is absent or its value is
            // not an object.
            config.bidConfig = LoadConfig.fromJson(json.optJSONObject(ConfigKeys.bidConfigKey));

            config.headerInfo = json.optJSONObject(ConfigKeys.headerInfoKey);
            config.customEnabled = json.optInt(ConfigKeys.customEnabledKey, 2);
            // Any value other than 1, including the fallback 2 for an absent key, leaves the flag
            // false.
            config.customFlagSet = json.optInt(ConfigKeys.customFlagSetKey, 2) == 1;
            // customActive changes only when both the outer object and its inner object exist;
            // otherwise it keeps its initializer 2, so isCustomActive stays false.
            JSONObject jSONObject14 = json.optJSONObject(ConfigKeys.customActiveKey);
            if (jSONObject14 != null) {
                JSONObject jSONObject15 = jSONObject14.optJSONObject(ReflectHelper.decodeString(""));
                if (jSONObject15 != null) {
                    config.customActive = jSONObject15.optInt(ReflectHelper.decodeString(""), 2);
                }
            }
            // adSize and trackingKey come from the same nested object. Each has an empty-string
            // fallback inside it, but when the outer object is missing both stay null.
            JSONObject jSONObject16 = json.optJSONObject(ConfigKeys.adSizeKey);
            if (jSONObject16 != null) {
                config.adSize = jSONObject16.optString(ReflectHelper.decodeString(""), "");
                config.trackingKey = jSONObject16.optString(ReflectHelper.decodeString(""), "");
            }
            // Both branches give customIndex 2 and customTime 0 when the values are missing.
            // customTime is read with optInt and widened to long, so values beyond the int range
            // cannot arrive here.
            JSONObject jSONObject17 = json.optJSONObject(ConfigKeys.customIndexGroupKey);
            if (jSONObject17 != null) {
                config.customIndex = jSONObject17.optInt(ConfigKeys.customIndexKey, 2);
                config.customTime = jSONObject17.optInt(ConfigKeys.customTimeKey, 0);
            } else {
                config.customIndex = 2;
                config.customTime = 0;
            }
            config.customText = json.optString(ConfigKeys.customTextKey);
            // The fallback 1 matches the field initializer, so isCustomFlagSet and getCustomFlag
            // agree with an unparsed instance.
            config.customFlag = json.optInt(ConfigKeys.getCustomFlagKey(), 1);
            config.customId = json.optString(ConfigKeys.getCustomIdKey());
        } catch (Exception unused8) {
        }
        // Reached after a full parse and after a swallowed exception alike, so the return value
        // alone does not tell the two cases apart.
        return config;
    }

    private void setBidInfo(NetworkSettings2 networkSettings2) {
        this.bidInfo = networkSettings2;
    }

    private void setBidConfig(LoadConfig loadConfig) {
        this.bidConfig = loadConfig;
    }

    private void setStrategyInfo(ForegroundCallback foregroundCallback) {
        this.strategyInfo = foregroundCallback;
    }

    private void setExtraParams(Map map) {
        this.extraParams = map;
    }

    private void setSourceStrategies(ConcurrentHashMap<String, SourceStrategy> map) {
        this.sourceStrategies = map;
    }

    private void setCustomFlagSet(boolean z) {
        this.customFlagSet = z;
    }

    private String getCustomLabel() {
        return this.customLabel;
    }

    private ConcurrentHashMap<String, SourceStrategy> getSourceStrategies() {
        return this.sourceStrategies;
    }

    private String getAppId() {
        return this.appId;
    }

    private String getAdSlot() {
        return this.adSlot;
    }

    private String getAdFormat() {
        return this.adFormat;
    }

    private String getAdPlacement() {
        return this.adPlacement;
    }

    private String getAdBidType() {
        return this.adBidType;
    }

    private String getAdRule() {
        return this.adRule;
    }

    private int getAdPriority() {
        return this.adPriority;
    }

    private String getUnitId() {
        return this.unitId;
    }

    private String getAppKey() {
        return this.appKey;
    }

    private long getRequestTimeout() {
        return this.requestTimeout;
    }

    private String getPendingName() {
        return this.pendingName;
    }

    private Map<String, Object> getCustomParams() {
        return this.customParams;
    }

    private String getAdSize() {
        return this.adSize;
    }

    private String getTrackingKey() {
        return this.trackingKey;
    }

    /**
     * Resolves the current AdConfig through MiscUtils and reads the SettingsManager state for the
     * app context. With no config, or with enableHeaderBidding set, the answer is simply state !=
     * 2. Otherwise state != 2 still returns true, and at state 2 the result is true only when
     * pageLimit is nonzero and count is not 1. For example, state 2, pageLimit 1, count 0 gives
     * true; state 2, pageLimit 1, count 1 gives false; state 2 with pageLimit 0 gives false.
     */
    public static boolean shouldShowAd() {
        boolean countEnabled;
        AdConfig resolveSettings = MiscUtils.resolveSettings(MiscUtils.getConfig());
        // countEnabled is true only for a resolved config whose count is exactly 1.
        if (resolveSettings == null || resolveSettings.count != 1) {
            countEnabled = false;
        } else {
            countEnabled = true;
        }
        SettingsManager instance = SettingsManager.of(SdkCore.getInstance().getAppContext());
        // The null test comes first so that a missing config never reaches the field read, which
        // lets the else branch dereference resolveSettings.
        if (resolveSettings == null || resolveSettings.enableHeaderBidding) {
            if (instance.getState() != 2) {
                return true;
            }
            return false;
        } else if (instance.getState() != 2 || (resolveSettings.pageLimit != 0 && !countEnabled)) {
            return true;
        } else {
            return false;
        }
    }

    private void setOpenMode(int i) {
        this.openMode = i;
    }

    private void setCustomTime(long j) {
        this.customTime = j;
    }

    private void setCustomMap(Map<String, String> map) {
        this.customMap = map;
    }

    private void setAdCount(int i) {
        this.adCount = i;
    }

    private void setCustomExtra(Map<String, String> map) {
        this.customExtra = map;
    }

    private void setAdLimit(int i) {
        this.adLimit = i;
    }

    private void setCustomParamsMap(Map<String, String> map) {
        this.customParamsMap = map;
    }

    private void setAdType(int i) {
        this.adType = i;
    }

    private void setCustomParams(Map<String, Object> map) {
        this.customParams = map;
    }

    private void setSdkInfo(JSONObject jSONObject) {
        this.sdkInfo = jSONObject;
    }

    private void setAdLevel(int i) {
        this.adLevel = i;
    }

    private void setAdSource(String str) {
        this.adSource = str;
    }

    private void setAllSourceMapsByIndex(Map<String, Map<String, String>> map) {
        this.allSourceMapsByIndex = map;
    }

    private void setHeaderInfo(JSONObject jSONObject) {
        this.headerInfo = jSONObject;
    }

    private void setCount(int i) {
        this.count = i;
    }

    /**
     * Keeps the raw string and rebuilds strategyList from it as a JSON array. TextUtils.isEmpty
     * covers both null and "", and text that is not a JSON array fails in the constructor before
     * any add, so each of these leaves an empty list. optString turns non-string elements into
     * text, so ["a",2] becomes "a", "2".
     */
    private void setStrategyString(String str) {
        this.strategyString = str;
        this.strategyList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.strategyList.add(jSONArray.optString(i));
                }
            } catch (Throwable unused) {
            }
        }
    }

    private void setAllSourceMapsByKey(Map<String, Map<String, String>> map) {
        this.allSourceMapsByKey = map;
    }

    private void setCustomJson(JSONObject jSONObject) {
        this.customJson = jSONObject;
    }

    private void setAdPriority(int i) {
        this.adPriority = i;
    }

    /**
     * Same parsing as setStrategyString, but the list goes to strategyItems.
     */
    private void setStrategyArray(String str) {
        this.strategyArray = str;
        this.strategyItems = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.strategyItems.add(jSONArray.optString(i));
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Writes three entries into the caller's map, which must be non-null and mutable, under keys
     * from ReflectHelper.decodeString: the SettingsManager value, whether pageLimit is exactly 1,
     * and the same allow decision that shouldShowAd computes. The second entry tests pageLimit ==
     * 1 while the decision tests pageLimit != 0, so pageLimit 2 with count 0 at state 2 stores
     * false for the second entry and true for the decision.
     */
    private static void fillSettingsState(Map<String, Object> map) {
        AdConfig settings = MiscUtils.resolveSettings(MiscUtils.getConfig());
        // Both flags are false when no config resolves, so the second entry is then false.
        boolean pageLimited = settings != null && settings.pageLimit == 1;
        boolean countEnabled = settings != null && settings.count == 1;
        SettingsManager instance = SettingsManager.of(SdkCore.getInstance().getAppContext());
        map.put(ReflectHelper.decodeString(""), instance.getValue());
        map.put(ReflectHelper.decodeString(""), pageLimited);
        boolean allowed;
        if (settings == null || settings.enableHeaderBidding) {
            allowed = instance.getState() != 2;
        } else {
            allowed = instance.getState() != 2 || (settings.pageLimit != 0 && !countEnabled);
        }
        map.put(ReflectHelper.decodeString(""), allowed);
    }

    private void setRetryCount(int i) {
        this.retryCount = i;
    }

    /**
     * A non-empty string is parsed as a JSON array and the method returns there. Text that fails
     * to parse therefore leaves strategyPaths empty and never reaches the four fallback entries;
     * only null or empty input gets them.
     */
    private void setStrategyUrl(String str) {
        this.strategyUrl = str;
        this.strategyPaths = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    this.strategyPaths.add(jSONArray.optString(i));
                }
            } catch (Throwable unused) {
            }
            return;
        }
        // no configured list: fall back to the built-in defaults
        this.strategyPaths.add(ReflectHelper.decodeString(""));
        this.strategyPaths.add(ReflectHelper.decodeString(""));
        this.strategyPaths.add(ReflectHelper.decodeString(""));
        this.strategyPaths.add(ReflectHelper.decodeString(""));
    }

    private void setReportLevel(int i) {
        this.reportLevel = i;
    }

    private void setNameValue(String str) {
        this.nameValue = str;
    }

    private void setPageLimit(int i) {
        this.pageLimit = i;
    }

    private void setAdUnit(String str) {
        this.adUnit = str;
    }

    private void setCustomEnabled(int i) {
        this.customEnabled = i;
    }

    private void setAdTag(String str) {
        this.adTag = str;
    }

    private void setCustomActive(int i) {
        this.customActive = i;
    }

    private void setAdPath(String str) {
        this.adPath = str;
    }

    private void setCustomIndex(int i) {
        this.customIndex = i;
    }

    private void setAdId(String str) {
        this.adId = str;
    }

    private void setCustomFlag(int i) {
        this.customFlag = i;
    }

    private void setAdSecret(String str) {
        this.adSecret = str;
    }

    private void setCustomLabel(String str) {
        this.customLabel = str;
    }

    private void setAdName(String str) {
        this.adName = str;
    }

    private void setAdLabel(String str) {
        this.adLabel = str;
    }

    private void setAppKeyFromConfig(String str) {
        this.appKeyFromConfig = str;
    }

    private void setSecret(String str) {
        this.secret = str;
    }

    private void setAppSecretFromConfig(String str) {
        this.appSecretFromConfig = str;
    }

    private void setAppId(String str) {
        this.appId = str;
    }

    private void setAdSlot(String str) {
        this.adSlot = str;
    }

    private void setAdFormat(String str) {
        this.adFormat = str;
    }

    private void setAdPlacement(String str) {
        this.adPlacement = str;
    }

    private void setAdBidType(String str) {
        this.adBidType = str;
    }

    /**
     * Restores 1, the same fallback parse uses when the key is absent.
     */
    public final void resetAdMode() {
        this.adMode = 1;
    }

    public final String getPlacementTag() {
        return this.placementTag;
    }

    public final String getAppKeyFromConfig() {
        return this.appKeyFromConfig;
    }

    public final int getRetryLimit() {
        return this.retryLimit;
    }

    /**
     * Sets 30000, half of the 60000 that parse uses for an absent key.
     */
    public final void resetRetryLimit() {
        this.retryLimit = 30000;
    }

    public final int getCacheLimit() {
        return this.cacheLimit;
    }

    /**
     * Restores 0, matching the parse fallback.
     */
    public final void resetCacheLimit() {
        this.cacheLimit = 0;
    }

    public final String getSecret() {
        return this.secret;
    }

    public final boolean isHeaderBiddingEnabled() {
        return this.enableHeaderBidding;
    }

    public final String getAppSecretFromConfig() {
        return this.appSecretFromConfig;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getSizeLimit() {
        return this.sizeLimit;
    }

    /**
     * 50L * 1024 = 51,200, whereas parse leaves 0 when the key is absent.
     */
    public final void resetSizeLimit() {
        this.sizeLimit = 50L * 1024;
    }

    public final long getLoadTimeout() {
        return this.loadTimeout;
    }

    /**
     * Returns the field itself, so a caller's changes show in this config. The result is null when
     * the key was absent, or when parse stopped before reaching it.
     */
    public final Map<String, String> getExtraParams() {
        return this.extraParams;
    }

    public final JSONObject getSdkInfo() {
        return this.sdkInfo;
    }

    public final JSONObject getHeaderInfo() {
        return this.headerInfo;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    /**
     * Sets 30000, whereas parse leaves 0 when the key is absent.
     */
    public final void resetExpireTime() {
        this.expireTime = 30000L;
    }

    public final long getCacheExpireTime() {
        return this.cacheExpireTime;
    }

    /**
     * Applies the same 7,200,000 that parse uses as its fallback.
     */
    public final void resetCacheExpireTime() {
        this.cacheExpireTime = 2 * 60 * 60 * 1000;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getReportLevel() {
        return this.reportLevel;
    }

    public final String getPlacementName() {
        return this.placementName;
    }

    public final int getPageLimit() {
        return this.pageLimit;
    }

    /**
     * Restores the 5000 that parse uses when the key is absent.
     */
    public final void resetRequestTimeout() {
        this.requestTimeout = 5000L;
    }

    public final ForegroundCallback getStrategyInfo() {
        return this.strategyInfo;
    }

    /**
     * Converts the index with String.valueOf, so 3 looks up "3". Returns null when the whole map
     * is null or has no such entry; a stored entry may also be an empty map.
     */
    public final Map<String, String> getSourceMapByIndex(int i) {
        Map<String, Map<String, String>> map = this.allSourceMapsByIndex;
        if (map != null) {
            return map.get(String.valueOf(i));
        }
        return null;
    }

    public final void setLoadTimeout(long j) {
        this.loadTimeout = j;
    }

    public final void setPlacementTag(String str) {
        this.placementTag = str;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    public final int getCustomCount() {
        return this.customCount;
    }

    /**
     * Sets 1, whereas parse gives 0 when the nested object lacks the key.
     */
    public final void resetCustomCount() {
        this.customCount = 1;
    }

    public final long getCustomTimeout() {
        return this.customTimeout;
    }

    /**
     * Restores 0, the same value an absent key gives.
     */
    public final void resetCustomTimeout() {
        this.customTimeout = 0L;
    }

    public final String getCustomTag() {
        return this.customTag;
    }

    public final int getCustomLimit() {
        return this.customLimit;
    }

    /**
     * Sets 1, whereas parse gives 0 when the nested object lacks the key.
     */
    public final void resetCustomLimit() {
        this.customLimit = 1;
    }

    public final long getCustomDelay() {
        return this.customDelay;
    }

    /**
     * Restores 0, the same value an absent key gives.
     */
    public final void resetCustomDelay() {
        this.customDelay = 0L;
    }

    /**
     * These three getters return the live maps, and each may be null when its key was absent or
     * its JSON failed to parse.
     */
    public final Map<String, String> getCustomMap() {
        return this.customMap;
    }

    public final Map<String, String> getCustomExtra() {
        return this.customExtra;
    }

    public final Map<String, String> getCustomParamsMap() {
        return this.customParamsMap;
    }

    public final String getCustomName() {
        return this.customName;
    }

    public final String getCustomValue() {
        return this.customValue;
    }

    /**
     * True only for exactly 1; the fallback 2 and any other value read as false.
     */
    public final boolean isCustomEnabled() {
        return this.customEnabled == 1;
    }

    public final boolean isCustomActive() {
        return this.customActive == 1;
    }

    public final int getCustomIndex() {
        return this.customIndex;
    }

    public final long getCustomTime() {
        return this.customTime;
    }

    public final int getCustomFlag() {
        return this.customFlag;
    }

    public final String getCustomId() {
        return this.customId;
    }

    public final JSONObject getCustomJson() {
        return this.customJson;
    }

    public final boolean isCustomFlagSet() {
        return this.customFlagSet;
    }

    public final String getCustomText() {
        return this.customText;
    }

    public final LoadConfig getBidConfig() {
        return this.bidConfig;
    }

    public final void setUnitId(String str) {
        this.unitId = str;
    }

    public final void setCustomPayload(String str) {
        this.customPayload = str;
    }

    /**
     * True only when openMode is exactly 1; the parse fallback is 0.
     */
    public final boolean isOpenMode() {
        return this.openMode == 1;
    }

    public final String getAdSource() {
        return this.adSource;
    }

    public final void setCustomTag(String str) {
        this.customTag = str;
    }

    public final String getStrategyString() {
        return this.strategyString;
    }

    /**
     * Looks the string up directly in the by-key map. Returns null when that map is null or lacks
     * the key.
     */
    public final Map<String, String> getSourceMapByKey(String str) {
        Map<String, Map<String, String>> map = this.allSourceMapsByKey;
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    public final String getStrategyArray() {
        return this.strategyArray;
    }

    public final String getStrategyUrl() {
        return this.strategyUrl;
    }

    /**
     * These lists are null only if parse stopped before calling the matching setter. Otherwise
     * they are non-null, possibly empty, and returned without copying.
     */
    public final List<String> getStrategyList() {
        return this.strategyList;
    }

    /**
     * Besides the configured entries, this list also holds the four fallback entries whenever the
     * configured string was null or empty.
     */
    public final List<String> getStrategyPaths() {
        return this.strategyPaths;
    }

    public final List<String> getStrategyItems() {
        return this.strategyItems;
    }

    public final String getNameValue() {
        return this.nameValue;
    }

    public final int getIndexValue() {
        return this.indexValue;
    }

    /**
     * Restores 1, the same fallback parse uses for indexValue.
     */
    public final void resetIndexValue() {
        this.indexValue = 1;
    }

    public final String getAdUnit() {
        return this.adUnit;
    }

    public final String getAdTag() {
        return this.adTag;
    }

    public final String getAdPath() {
        return this.adPath;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final int getAdCount() {
        return this.adCount;
    }

    public final int getAdLimit() {
        return this.adLimit;
    }

    public final NetworkSettings2 getBidInfo() {
        return this.bidInfo;
    }

    public final String getAdSecret() {
        return this.adSecret;
    }

    public final String getAdName() {
        return this.adName;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final String getAdLabel() {
        return this.adLabel;
    }

    public final int getAdLevel() {
        return this.adLevel;
    }

    public final int getAdMode() {
        return this.adMode;
    }

    /**
     * Every key is computed once, when ConfigKeys is first initialized, by
     * ReflectHelper.decodeString. The public keys are not final, and parse reads whatever value
     * they hold at call time, so reassigning one changes which JSON key later parses use.
     */
    public static final class ConfigKeys {
        private static String cacheExpireTimeKey = ReflectHelper.decodeString("");
        private static String unitIdKey = ReflectHelper.decodeString("");
        private static String retryCountKey = ReflectHelper.decodeString("");
        private static String reportLevelKey = ReflectHelper.decodeString("");
        private static String placementNameKey = ReflectHelper.decodeString("");
        private static String appKeyKey = ReflectHelper.decodeString("");
        private static String pageLimitKey = ReflectHelper.decodeString("");
        private static String requestTimeoutKey = ReflectHelper.decodeString("");
        private static String reservedKey = ReflectHelper.decodeString("");
        private static String configObjectKey = ReflectHelper.decodeString("");
        private static String customPayloadKey = ReflectHelper.decodeString("");
        private static String customCountKey = ReflectHelper.decodeString("");
        private static String customTimeoutKey = ReflectHelper.decodeString("");
        private static String customTagKey = ReflectHelper.decodeString("");
        private static String customLimitKey = ReflectHelper.decodeString("");
        private static String customDelayKey = ReflectHelper.decodeString("");
        private static String expireTimeKey = ReflectHelper.decodeString("");
        private static String sizeLimitKey = ReflectHelper.decodeString("");
        private static String sourceStrategiesKey = ReflectHelper.decodeString("");
        private static String extraParamsKey = ReflectHelper.decodeString("");
        private static String spareKey = ReflectHelper.decodeString("");
        private static String countKey = ReflectHelper.decodeString("");
        private static String appSecretFromConfigKey = ReflectHelper.decodeString("");
        private static String secretKey = ReflectHelper.decodeString("");
        private static String retryLimitKey = ReflectHelper.decodeString("");
        private static String cacheLimitKey = ReflectHelper.decodeString("");
        private static String customMapKey = ReflectHelper.decodeString("");
        private static String customExtraKey = ReflectHelper.decodeString("");
        private static String customParamsMapKey = ReflectHelper.decodeString("");
        private static String appKeyFromConfigKey = ReflectHelper.decodeString("");
        private static String adModeKey = ReflectHelper.decodeString("");
        private static String placementTagKey = ReflectHelper.decodeString("");
        private static String adLabelKey = ReflectHelper.decodeString("");
        private static String adLevelKey = ReflectHelper.decodeString("");
        private static String adTypeKey = ReflectHelper.decodeString("");
        private static String adNameKey = ReflectHelper.decodeString("");
        private static String adSecretKey = ReflectHelper.decodeString("");
        private static String bidInfoKey = ReflectHelper.decodeString("");
        private static String networkNameKey = ReflectHelper.decodeString("");
        private static String networkIdKey = ReflectHelper.decodeString("");
        private static String networkSecretKey = ReflectHelper.decodeString("");
        private static String networkExtraKey = ReflectHelper.decodeString("");
        private static String strategyInfoKey = ReflectHelper.decodeString("");
        private static String adCountKey = ReflectHelper.decodeString("");
        private static String adLimitKey = ReflectHelper.decodeString("");
        private static String customNameKey = ReflectHelper.decodeString("");
        private static String customValueKey = ReflectHelper.decodeString("");
        private static String adIdKey = ReflectHelper.decodeString("");
        private static String adSlotKey = ReflectHelper.decodeString("");
        private static String adFormatKey = ReflectHelper.decodeString("");
        private static String networkOption1Key = ReflectHelper.decodeString("");
        private static String networkOption2Key = ReflectHelper.decodeString("");
        private static String networkOption3Key = ReflectHelper.decodeString("");
        private static String networkOption4Key = ReflectHelper.decodeString("");
        private static String adPlacementKey = ReflectHelper.decodeString("");
        private static String adBidTypeKey = ReflectHelper.decodeString("");
        private static String adRuleKey = ReflectHelper.decodeString("");
        private static String adPriorityKey = ReflectHelper.decodeString("");
        private static String adPathKey = ReflectHelper.decodeString("");
        private static String adTagKey = ReflectHelper.decodeString("");
        private static String adUnitKey = ReflectHelper.decodeString("");
        private static String indexValueKey = ReflectHelper.decodeString("");
        /**
         * From here the keys are public fields that parse reads directly. The earlier private keys
         * are reached through the getters below, except customFlagKey and customIdKey, which are
         * also private and read through their getters.
         */
        public static String nameValueKey = ReflectHelper.decodeString("");
        public static String sourceMapsByIndexKey = ReflectHelper.decodeString("");
        public static String sourceMapsByKeyKey = ReflectHelper.decodeString("");
        public static String adSourceKey = ReflectHelper.decodeString("");
        public static String customJsonKey = ReflectHelper.decodeString("");
        public static String sdkInfoKey = ReflectHelper.decodeString("");
        public static String openModeKey = ReflectHelper.decodeString("");
        public static String strategyStringKey = ReflectHelper.decodeString("");
        public static String strategyArrayKey = ReflectHelper.decodeString("");
        public static String strategyUrlKey = ReflectHelper.decodeString("");
        public static String bidConfigKey = ReflectHelper.decodeString("");
        public static String headerInfoKey = ReflectHelper.decodeString("");
        public static String customEnabledKey = ReflectHelper.decodeString("");
        public static String customFlagSetKey = ReflectHelper.decodeString("");
        public static String customActiveKey = ReflectHelper.decodeString("");
        public static String adSizeKey = ReflectHelper.decodeString("");
        public static String customIndexGroupKey = ReflectHelper.decodeString("");
        public static String customIndexKey = ReflectHelper.decodeString("");
        public static String customTimeKey = ReflectHelper.decodeString("");
        public static String customTextKey = ReflectHelper.decodeString("");
        private static String customFlagKey = ReflectHelper.decodeString("");
        private static String customIdKey = ReflectHelper.decodeString("");

        /**
         * These three keys are looked up inside the nested config object, not in the top-level
         * json.
         */
        public static String getAdBidTypeKey() {
            return adBidTypeKey;
        }

        public static String getAdRuleKey() {
            return adRuleKey;
        }

        public static String getAdPriorityKey() {
            return adPriorityKey;
        }

        public static String getExpireTimeKey() {
            return expireTimeKey;
        }

        public static String getSizeLimitKey() {
            return sizeLimitKey;
        }

        /**
         * parse reads the value under this key as a string and parses it as a JSON object with no
         * inner try, so a failure here ends parsing.
         */
        public static String getExtraParamsKey() {
            return extraParamsKey;
        }

        public static String getAppSecretFromConfigKey() {
            return appSecretFromConfigKey;
        }

        public static String getCountKey() {
            return countKey;
        }

        public static String getSecretKey() {
            return secretKey;
        }

        public static String getRetryLimitKey() {
            return retryLimitKey;
        }

        public static String getCacheLimitKey() {
            return cacheLimitKey;
        }

        public static String getAppKeyFromConfigKey() {
            return appKeyFromConfigKey;
        }

        public static String getAdModeKey() {
            return adModeKey;
        }

        public static String getPlacementTagKey() {
            return placementTagKey;
        }

        public static String getAdSecretKey() {
            return adSecretKey;
        }

        /**
         * The network keys that follow name fields inside the object stored under this key.
         */
        public static String getBidInfoKey() {
            return bidInfoKey;
        }

        public static String getNetworkNameKey() {
            return networkNameKey;
        }

        public static String getNetworkIdKey() {
            return networkIdKey;
        }

        public static String getNetworkSecretKey() {
            return networkSecretKey;
        }

        public static String getNetworkExtraKey() {
            return networkExtraKey;
        }

        public static String getNetworkOptionKey1() {
            return networkOption1Key;
        }

        public static String getNetworkOptionKey2() {
            return networkOption2Key;
        }

        public static String getNetworkOptionKey3() {
            return networkOption3Key;
        }

        public static String getNetworkOptionKey4() {
            return networkOption4Key;
        }

        public static String getStrategyInfoKey() {
            return strategyInfoKey;
        }

        public static String getAdCountKey() {
            return adCountKey;
        }

        public static String getUnitIdKey() {
            return unitIdKey;
        }

        public static String getAdLimitKey() {
            return adLimitKey;
        }

        public static String getAdIdKey() {
            return adIdKey;
        }

        public static String getAdSlotKey() {
            return adSlotKey;
        }

        public static String getAdFormatKey() {
            return adFormatKey;
        }

        public static String getAdPathKey() {
            return adPathKey;
        }

        public static String getAdTagKey() {
            return adTagKey;
        }

        public static String getAdUnitKey() {
            return adUnitKey;
        }

        public static String getIndexValueKey() {
            return indexValueKey;
        }

        public static String getCustomFlagKey() {
            return customFlagKey;
        }

        public static String getCustomIdKey() {
            return customIdKey;
        }

        public static String getCacheExpireTimeKey() {
            return cacheExpireTimeKey;
        }

        public static String getRetryCountKey() {
            return retryCountKey;
        }

        public static String getReportLevelKey() {
            return reportLevelKey;
        }

        public static String getPlacementNameKey() {
            return placementNameKey;
        }

        public static String getAppKeyKey() {
            return appKeyKey;
        }

        public static String getPageLimitKey() {
            return pageLimitKey;
        }

        public static String getRequestTimeoutKey() {
            return requestTimeoutKey;
        }

        /**
         * Names the nested object that feeds the custom fields, the source strategies, the three
         * string maps and both source maps.
         */
        public static String getConfigObjectKey() {
            return configObjectKey;
        }

        public static String getCustomPayloadKey() {
            return customPayloadKey;
        }

        public static String getCustomCountKey() {
            return customCountKey;
        }

        public static String getCustomTimeoutKey() {
            return customTimeoutKey;
        }

        public static String getCustomTagKey() {
            return customTagKey;
        }

        public static String getCustomLimitKey() {
            return customLimitKey;
        }

        public static String getCustomDelayKey() {
            return customDelayKey;
        }

        /**
         * Looked up inside the nested config object; its value may be a JSON object or a string
         * that holds one.
         */
        public static String getSourceStrategiesKey() {
            return sourceStrategiesKey;
        }

        /**
         * This key and the next two are also read from the nested config object, and each value is
         * parsed again through optString.
         */
        public static String getCustomMapKey() {
            return customMapKey;
        }

        public static String getCustomParamsMapKey() {
            return customParamsMapKey;
        }

        public static String getCustomExtraKey() {
            return customExtraKey;
        }

        /**
         * adLabel, adLevel, adType and adName are read from the nested config object with no
         * presence check.
         */
        public static String getAdLabelKey() {
            return adLabelKey;
        }

        public static String getAdLevelKey() {
            return adLevelKey;
        }

        public static String getAdTypeKey() {
            return adTypeKey;
        }

        public static String getAdNameKey() {
            return adNameKey;
        }

        public static String getCustomNameKey() {
            return customNameKey;
        }

        public static String getCustomValueKey() {
            return customValueKey;
        }

        /**
         * Looked up inside the nested config object; when the key is missing there, adPlacement
         * stays null.
         */
        public static String getAdPlacementKey() {
            return adPlacementKey;
        }
    }
}
